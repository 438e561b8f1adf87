/*
 * Describes how content is fitted into a viewport. It computes either a pair of per-axis factors
 * for a matrix or a target pixel size. Both computations divide content by viewport on each axis
 * (rw, rh) and compare the two ratios to decide which axis limits the fit. create parses mode
 * names and uses UNIFORM as the default.
 */
package com.jalsator.layout;

import com.jalsator.data.Scale;
import com.jalsator.data.Size;

public enum ScaleMode
{
    FILL("fill"),
    NONE("none"),
    UNIFORM("uniform"),
    UNIFORM_DOWN("uniformDown"),
    UNIFORM_FILL("uniformFill");

    protected String m_mode;

    ScaleMode(String mode)
    {
        m_mode = mode;
    }

    /**
     * One factor stays 1 and the other is set so the scaled content takes the viewport's aspect
     * ratio. Example: content 200x100 and viewport 100x100 give rw 2 and rh 1. The default branch
     * then yields x 0.5 and y 1, while UNIFORM_FILL yields x 1 and y 2.
     */
    public Scale getScaleForMatrix(float contentWidth, float contentHeight, float viewportWidth, float viewportHeight)
    {
        float ratio = viewportWidth / viewportHeight;
        Scale scale = new Scale(1, 1);
        float rw = contentWidth / viewportWidth;
        float rh = contentHeight / viewportHeight;

        switch(this)
        {
            case FILL:
                // FILL keeps both factors at 1, leaving any aspect difference in place.
                scale.set(1, 1);
                break;
            case UNIFORM_FILL:

                if(rh > rw)
                {
                    scale.x = (contentHeight * ratio) / contentWidth;
                    scale.y = 1;
                }
                else
                {
                    scale.x = 1;
                    scale.y = (contentWidth / ratio) / contentHeight;
                }

                break;
            // NONE, UNIFORM and UNIFORM_DOWN all share this branch and get identical factors.
            default:

                if(rh > rw)
                {
                    scale.x = 1;
                    scale.y = (contentWidth / ratio) / contentHeight;
                }
                else
                {
                    scale.x = (contentHeight * ratio) / contentWidth;
                    scale.y = 1;
                }

                break;
        }

        return scale;
    }

    /**
     * The chosen ratio multiplies the viewport size, not the content size. Example: content
     * 200x100 and viewport 100x100 give rw 2 and rh 1. UNIFORM takes the smaller ratio and gives
     * 100x100, while UNIFORM_FILL takes the larger and gives 200x200.
     */
    public Size getScaledSize(float contentWidth, float contentHeight, float viewportWidth, float viewportHeight)
    {
        float rw = contentWidth / viewportWidth;
        float rh = contentHeight / viewportHeight;

        Size size = new Size();

        switch(this)
        {

            case FILL:
                // Math.max keeps each side at least 1 before the int cast truncates it. The
                // default branch has no such floor.
                size.width = (int) Math.max(1 , contentWidth);
                size.height = (int) Math.max(1, contentHeight);
                break;
            case UNIFORM:

                float scaleUniform = ( rw > rh ) ? rh : rw;

                size.width = (int) Math.max(1, viewportWidth * scaleUniform);
                size.height = (int) Math.max(1, viewportHeight * scaleUniform);

                break;
            case UNIFORM_FILL:

                float uniformFillScale = ( rw > rh ) ? rw : rh;

                size.width = (int) Math.max(1, viewportWidth * uniformFillScale);
                size.height = (int) Math.max(1, viewportHeight * uniformFillScale);

                break;
            case UNIFORM_DOWN:

                float uniformDownScale = ( rw > rh ) ? rh : rw ;

                // Capping the ratio at 1 means the result is never larger than the viewport.
                uniformDownScale = Math.min(1, uniformDownScale);

                size.width = (int) Math.max(1, viewportWidth * uniformDownScale);
                size.height = (int) Math.max(1, viewportHeight * uniformDownScale);

                break;
            default:
                size.width = (int) viewportWidth;
                size.height = (int) viewportHeight;
        }

        return size;
    }

    public static ScaleMode create(String mode)
    {
        for(ScaleMode scaleMode : values())
        {
            // Case-insensitive match; a null or unknown name falls back to UNIFORM.
            if(scaleMode.m_mode.equalsIgnoreCase(mode)) return scaleMode;
        }

        return UNIFORM;
    }
}
