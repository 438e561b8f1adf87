/*
 * Maps named vertical alignments to y offsets, either for placing content inside a container or
 * measured inside the content itself. It also parses alignment names from strings.
 */
package com.jalsator.layout;

public enum VerticalAlign
{
    TOP ("top"),
    MIDDLE ("middle"),
    BOTTOM ("bottom");

    protected String m_align;

    VerticalAlign(String align)
    {
        m_align = align;
    }

    public float getValue(float containerHeight, float contentHeight)
    {
        float value;

        switch(this)
        {
            case MIDDLE:
                // Example: a container of 100 and content of 40 give (100 - 40) / 2 = 30. The
                // result is negative when the content is taller than the container.
                value = ( containerHeight - contentHeight ) / 2;
                break;
            case BOTTOM:
                value = containerHeight - contentHeight;
                break;
            default:
                value = 0;
        }

        return value;
    }

    public float getValueForMatrix(float contentHeight)
    {
        float value;

        switch(this)
        {
            case MIDDLE:
                // Measured from the content's own top edge: half its height for MIDDLE, its full
                // height for BOTTOM, and 0 for TOP.
                value = contentHeight / 2;
                break;
            case BOTTOM:
                value = contentHeight;
                break;
            default:
                value = 0;
        }

        return value;
    }

    public static VerticalAlign create(String align)
    {
        for(VerticalAlign valign : values())
        {
            // Matching ignores case, and a null or unknown name matches nothing, so the result
            // falls back to MIDDLE.
            if(valign.m_align.equalsIgnoreCase(align)) return valign;
        }

        return MIDDLE;
    }
}
