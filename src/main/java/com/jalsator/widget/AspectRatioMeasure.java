/*
 * Adjusts a pair of measure specs in place so that a view keeps a width-to-height ratio during
 * measuring.
 */
package com.jalsator.widget;

import android.view.View;
import android.view.ViewGroup;

import com.jalsator.data.Size;

/**
 * Rewrites measure specs so that width / height keeps the aspect ratio
 * when one side is wrap_content or 0 (the other side decides)
 */
public class AspectRatioMeasure
{
	public static void updateMeasureSpec(Size size, float aspectRatio, ViewGroup.LayoutParams layoutParams, int widthPadding, int heightPadding)
	{
		// A ratio of zero or less, or missing layout params, leaves both specs untouched.
		if (aspectRatio <= 0 || layoutParams == null) return;

		// Height takes priority when both sides are adjustable; width is derived only when height
		// is fixed.
		if (shouldAdjust(layoutParams.height))
		{
			// With a width spec of 1000, horizontal padding 20, vertical padding 10 and ratio 1.6:
			// (1000-20)/1.6+10 = 622.5, truncated to 622, then resolved against the incoming
			// height spec.
			int height = (int) ((View.MeasureSpec.getSize(size.width) - widthPadding) / aspectRatio + heightPadding);

			size.height = View.MeasureSpec.makeMeasureSpec(View.resolveSize(height, size.height), View.MeasureSpec.EXACTLY);
		}
		else if (shouldAdjust(layoutParams.width))
		{
			int width = (int) ((View.MeasureSpec.getSize(size.height) - heightPadding) * aspectRatio + widthPadding);

			size.width = View.MeasureSpec.makeMeasureSpec(View.resolveSize(width, size.width), View.MeasureSpec.EXACTLY);
		}
	}

	protected static boolean shouldAdjust(int dimension)
	{
		return dimension == 0 || dimension == ViewGroup.LayoutParams.WRAP_CONTENT;
	}
}
