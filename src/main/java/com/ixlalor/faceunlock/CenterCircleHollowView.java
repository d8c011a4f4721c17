/*
 * Draws the view normally and then, when a nonzero hollow size is set through XML attributes,
 * erases a filled circle from the result so that whatever lies behind the view shows through. The
 * constructor reads the offsets and size once. onSizeChanged turns them into a center and radius,
 * and draw uses those on every frame.
 */
package com.ixlalor.faceunlock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Simple view that support to create hollow at center part.
 */
public class CenterCircleHollowView extends View
{
	/**
	 * Hollow center in view pixels, recomputed on each size change; it stays 0 until the first
	 * layout.
	 */
	private int m_HollowCenterX;
	private int m_HollowCenterY;
	private int m_HollowHeight;
	private int m_HollowOffsetX;
	private int m_HollowOffsetY;
	private int m_HollowRadius;
	private int m_HollowWidth;
	private Paint m_Paint;
	
	
	/**
	 * Initialize new CenterCircleHollowView instance.
	 * @param context Context.
	 */
	public CenterCircleHollowView(Context context)
	{
		this(context, null);
	}
	
	
	/**
	 * Initialize new CenterCircleHollowView instance.
	 * @param context Context.
	 * @param attrs AttributeSet instance.
	 */
	public CenterCircleHollowView(Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		
		// get attributes (offset X, offset Y, width, height)
		TypedArray typedAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CenterCircleHollowView, 0, 0);
		// Unset attributes default to 0, so leaving out either the width or the height gives a
		// zero radius and no hollow.
		int hollowOffsetX = typedAttrs.getDimensionPixelSize(R.styleable.CenterCircleHollowView_hollowOffsetX, 0);
		int hollowOffsetY = typedAttrs.getDimensionPixelSize(R.styleable.CenterCircleHollowView_hollowOffsetY, 0);
		int hollowWidth = typedAttrs.getDimensionPixelSize(R.styleable.CenterCircleHollowView_hollowWidth, 0);
		int hollowHeight = typedAttrs.getDimensionPixelSize(R.styleable.CenterCircleHollowView_hollowHeight, 0);
		typedAttrs.recycle();
		
		// set fields
		m_HollowOffsetX = hollowOffsetX;
		m_HollowOffsetY = hollowOffsetY;
		m_HollowWidth = hollowWidth;
		m_HollowHeight = hollowHeight;
		
		// create paint
		m_Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_Paint.setStyle(Paint.Style.FILL);
		m_Paint.setColor(Color.TRANSPARENT);
		// CLEAR zeroes every pixel the circle covers, whatever the paint color.
		m_Paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}
	
	
	// Update properties related to circle which will be made as hollow.
	private void updateCircleProperties()
	{
		m_HollowCenterX = this.getWidth() / 2 + m_HollowOffsetX;
		m_HollowCenterY = this.getHeight() / 2 + m_HollowOffsetY;
		// Example: a 1080x1920 view with offsets 0 and -100 and a 600x800 hollow gives center
		// (540, 860) and radius 300. The smaller side decides the radius, so the circle always
		// fits inside the requested box.
		m_HollowRadius = Math.min(m_HollowWidth, m_HollowHeight) / 2;
	}
	
	
	// Override methods
	@Override
	public void draw(Canvas canvas) 
	{
		if (m_HollowRadius == 0)
			super.draw(canvas);
		else
		{
			// The offscreen layer keeps CLEAR confined to this view's own drawing; without it the
			// circle would also erase pixels already drawn beneath the view on the same canvas.
			// restore then composites the layer, hole included.
			canvas.saveLayer(null, null);
			super.draw(canvas);
			canvas.drawCircle(m_HollowCenterX, m_HollowCenterY, m_HollowRadius, m_Paint);
			canvas.restore();
		}
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
		super.onSizeChanged(w, h, oldw, oldh);
		updateCircleProperties();
	}
}
