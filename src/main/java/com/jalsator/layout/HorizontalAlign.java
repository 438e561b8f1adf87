/*
 * Maps named horizontal alignments to x offsets, either for placing content inside a container or
 * measured inside the content itself. It also parses alignment names from strings.
 */
package com.jalsator.layout;

public enum HorizontalAlign
{
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");

    protected String m_align;

    HorizontalAlign(String align)
    {
        m_align = align;
    }

    public float getValue(float containerWidth, float contentWidth)
    {
        float value;

        switch (this)
        {
            case CENTER:
                // Example: a container of 100 and content of 40 give 50 - 20 = 30, leaving 30 on
                // each side. The result is negative when the content is wider than the container.
                value = ( containerWidth / 2 ) - ( contentWidth / 2 );
                break;
            case RIGHT:
                value = containerWidth - contentWidth;
                break;
            default:
                value = 0;
        }

        return value;
    }

    public float getValueForMatrix(float contentWidth)
    {
        float value;

        switch (this)
        {
            case CENTER:
                // Measured from the content's own left edge: half its width for CENTER, its full
                // width for RIGHT, and 0 for LEFT.
                value = contentWidth / 2;
                break;
            case RIGHT:
                value = contentWidth;
                break;
            default:
                value = 0;
        }

        return value;
    }

    public static HorizontalAlign create(String align)
    {
        for(HorizontalAlign mode : values())
        {
            // Matching ignores case, and a null or unknown name matches nothing, so the result
            // falls back to CENTER.
            if(mode.m_align.equalsIgnoreCase(align)) return mode;
        }

        return CENTER;
    }
}
