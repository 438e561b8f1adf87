/*
 * Routes taps on link text to a callback. When a finger lifts, the touch point is mapped to a
 * character offset. The URL of a URLSpan at that offset goes to the consumer given at
 * construction, and the inherited touch handling is never called.
 */
package com.jalsator.text;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.jalsator.utils.function.Consumer;

public class CustomLinkMovementMethod extends LinkMovementMethod
{
    protected Consumer<String> m_URLConsumer;

    public CustomLinkMovementMethod(Consumer<String> clickCallbackSubscriber) {

        this.m_URLConsumer = clickCallbackSubscriber;
    }

    /**
     * Moves the point into layout coordinates by removing padding and adding scroll. For example,
     * x=50 with 10 px left padding and 20 px scrolled becomes 60. Returns the first matching
     * span's URL, or null when no span covers the offset.
     */
    protected String getLink(TextView textView, Spannable spannable, MotionEvent event)
    {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        URLSpan[] link = spannable.getSpans(off, off, URLSpan.class);

        if (link.length != 0) {

            return link[0].getURL();
        }

        return null;
    }

    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {

            String link = getLink(textView, spannable, event);

            if (link != null) {

                m_URLConsumer.accept(link);

            }
        }

        // Every touch event counts as handled, whether or not a link was hit.
        return true;
    }
}
