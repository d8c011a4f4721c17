/*
 * Covers the surface with an opaque layer in the theme background color that has a circular window
 * cut out of its center. Inside that circle it draws a face outline drawable, plus caller-supplied
 * key points and the lines between them. onSizeChanged computes the circle and the drawable
 * bounds, and the two setters replace the point and edge lists and then invalidate. dispatchDraw
 * reads all of this on every frame, creating the paints and paths for points and edges on first
 * use and reusing them afterwards.
 */
package com.ixlalor.faceunlock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.Size;
import android.view.SurfaceView;

import com.ixlalor.faceunlock.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Circle shape surface view class.
 */
public class CircleSurfaceView extends SurfaceView
{
	/**
	 * Dot and stroke settings for key points, in pixels; the dot radius also sets the margins used
	 * to place the face drawable.
	 */
	private static final int FACE_KEY_POINT_COLOR = 0xFFFFFFFF;
	private static final int FACE_KEY_POINT_EDGE_COLOR = 0xFFFFFFFF;
	private static final float FACE_KEY_POINT_EDGE_WIDTH = 1.0f;
	private static final float FACE_KEY_POINT_RADIUS = 3.0f;
	
	private int m_BackgroundColor;
	private Path m_CenterCirclePath;
	private int m_CenterX;
	private int m_CenterY;
	private Drawable m_FaceBackgroundDrawable;
	private Paint m_FaceKeyPointEdgePaint;
	/**
	 * Each pair is one line segment from the first point to the second, in this view's pixel
	 * coordinates.
	 */
	private final List<Pair<PointF, PointF>> m_FaceKeyPointEdges = new ArrayList<Pair<PointF, PointF>>();
	private Paint m_FaceKeyPointPaint;
	private final List<PointF> m_FaceKeyPoints = new ArrayList<PointF>();
	private Path m_FaceKeyPointsEdgePath;
	private Path m_FaceKeyPointsPath;
	private int m_Radius;
	
	
	/**
	 * Create a CircleSurfaceView instance.
	 * @param context Context.
	 */
	public CircleSurfaceView(Context context)
	{
		super(context);
		this.initialize(null);
	}
	/**
	 * Create a CircleSurfaceView instance.
	 * @param context Context.
	 * @param attrs AttributeSet instance.
	 */
	public CircleSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.initialize(attrs);
	}
	/**
	 * Create a CircleSurfaceView instance.
	 * @param context Context.
	 * @param attrs AttributeSet instance.
	 * @param defStyleAttr Default style.
	 */
    public CircleSurfaceView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.initialize(attrs);
    }
    
    
    // Initialize.
    private void initialize(AttributeSet attrs)
    {
    	// get background color from system theme
    	TypedArray typedAttrs = this.getContext().getTheme().obtainStyledAttributes(new int[]{ android.R.attr.colorBackground });
    	// Falls back to the light system background when the theme defines no colorBackground.
    	m_BackgroundColor = typedAttrs.getColor(0, this.getContext().getColor(android.R.color.background_light));
    	typedAttrs.recycle();
    	
    	// load face background drawable
    	m_FaceBackgroundDrawable = this.getContext().getDrawable(R.drawable.bg_head);
    }
    
    
    // Dispatch draw method.
    @Override
    protected void dispatchDraw(Canvas canvas) 
    {
    	// call super
    	super.dispatchDraw(canvas);
    	
    	// setup paint
    	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    	paint.setColor(m_BackgroundColor);
    	paint.setStyle(Paint.Style.FILL);
    	
    	// draw shadow
    	canvas.drawRect(new Rect(0, 0, this.getWidth(), this.getHeight()), paint);
    	
    	// make center circle as hollow
    	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    	// CLEAR makes these pixels fully transparent, which for a SurfaceView lets the separately
    	// composited surface below show through the circle.
    	canvas.drawCircle(m_CenterX, m_CenterY, m_Radius, paint);
    	
    	// clip center part
    	canvas.clipPath(m_CenterCirclePath);
    	
    	// draw face background
    	if(m_FaceBackgroundDrawable != null)
    		m_FaceBackgroundDrawable.draw(canvas);
    	
    	// draw face key points
		if(!(m_FaceKeyPoints.isEmpty()))
		{
			if (m_FaceKeyPointPaint == null)
			{
				m_FaceKeyPointPaint = new Paint();
				m_FaceKeyPointPaint.setAntiAlias(true);
				m_FaceKeyPointPaint.setColor(FACE_KEY_POINT_COLOR);
				m_FaceKeyPointPaint.setStyle(Paint.Style.FILL);
			}
			if (m_FaceKeyPointsPath != null)
				m_FaceKeyPointsPath.reset();
			else
				m_FaceKeyPointsPath = new Path();
			// Adds one small circle per point to a single path, so all dots are filled with one
			// draw call.
			for (int i = m_FaceKeyPoints.size() - 1 ; i >= 0 ; --i)
			{
				PointF point = m_FaceKeyPoints.get(i);
				float x = point.x;
				float y = point.y;
				m_FaceKeyPointsPath.addOval(x - FACE_KEY_POINT_RADIUS, y - FACE_KEY_POINT_RADIUS, x + FACE_KEY_POINT_RADIUS, y + FACE_KEY_POINT_RADIUS, Direction.CW);
			}
			canvas.drawPath(m_FaceKeyPointsPath, m_FaceKeyPointPaint);
		}
		
		// draw edges between face key points
		if (!(m_FaceKeyPointEdges.isEmpty()))
		{
			if (m_FaceKeyPointEdgePaint == null)
			{
				m_FaceKeyPointEdgePaint = new Paint();
				m_FaceKeyPointEdgePaint.setAntiAlias(true);
				m_FaceKeyPointEdgePaint.setColor(FACE_KEY_POINT_EDGE_COLOR);
				m_FaceKeyPointEdgePaint.setStyle(Paint.Style.STROKE);
				m_FaceKeyPointEdgePaint.setStrokeWidth(FACE_KEY_POINT_EDGE_WIDTH);
			}
			if (m_FaceKeyPointsEdgePath != null)
				m_FaceKeyPointsEdgePath.reset();
			else
				m_FaceKeyPointsEdgePath = new Path();
			for (int i = m_FaceKeyPointEdges.size() - 1 ; i >= 0 ; --i)
			{
				Pair<PointF, PointF> edge = m_FaceKeyPointEdges.get(i);
				PointF startPoint = edge.first;
				PointF endPoint = edge.second;
				// Calling moveTo before every lineTo keeps the segments separate, so edges need
				// not share endpoints and no line joins the end of one edge to the start of the
				// next.
				m_FaceKeyPointsEdgePath.moveTo(startPoint.x, startPoint.y);
				m_FaceKeyPointsEdgePath.lineTo(endPoint.x, endPoint.y);
			}
			canvas.drawPath(m_FaceKeyPointsEdgePath, m_FaceKeyPointEdgePaint);
		}
    }
    
    
    // Callback for size changing.
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
    	// update center point and radius
    	m_CenterX = w / 2;
    	m_CenterY = h / 2;
    	// Example: 1080x1920 gives center (540, 960) and radius 540, so the circle touches the
    	// left and right edges.
    	m_Radius = Math.min(w, h) / 2;
    	
    	// recreate path of center circle
    	m_CenterCirclePath = new Path();
    	m_CenterCirclePath.addCircle(m_CenterX, m_CenterY, m_Radius, Direction.CW);
    	
    	// update face background drawable bounds
    	if(m_FaceBackgroundDrawable != null)
    	{
    		int drawableWidth = m_FaceBackgroundDrawable.getIntrinsicWidth();
    		int drawableHeight = m_FaceBackgroundDrawable.getIntrinsicHeight();
    		// With a dot radius of 3, the box side is the smaller dimension minus 18 pixels, e.g.
    		// 1080 - 18 = 1062. The drawable's intrinsic size and this square box are passed to
    		// Utils.getRatioStretchedSize to get the drawn size.
    		int totalWidth = Math.min(w, h) - (int)(FACE_KEY_POINT_RADIUS * 6.0f);
    		Size scalingSize = Utils.getRatioStretchedSize(drawableWidth, drawableHeight, totalWidth, totalWidth, true);
    		int left = (w - scalingSize.getWidth()) / 2;
    		// The drawable is centered horizontally and then moved down by 36 pixels from the
    		// vertical center.
    		int top = (h - scalingSize.getHeight()) / 2 + (int)(FACE_KEY_POINT_RADIUS * 12.0f);
    		m_FaceBackgroundDrawable.setBounds(left, top, left + scalingSize.getWidth(), top + scalingSize.getHeight());
    	}
    	
    	// call super
    	super.onSizeChanged(w, h, oldw, oldh);
    }
    
    
    /**
     * Set face key point, pair of each edges.
     * @param faceKeyPointEdges Pair of each edges.
     */
    public void setFaceKeyPointEdges(@Nullable List<Pair<PointF, PointF>> faceKeyPointEdges)
    {
    	// Clearing first means null or empty input removes all edges. The list keeps the caller's
    	// PointF objects, so changing them later alters what the next draw shows.
    	m_FaceKeyPointEdges.clear();
		if(faceKeyPointEdges != null && !faceKeyPointEdges.isEmpty())
			m_FaceKeyPointEdges.addAll(faceKeyPointEdges);
		this.invalidate();
    }
	/**
	 * Set face key point.
	 * @param faceKeyPoints Face key point.
	 */
	public void setFaceKeyPoints(@Nullable List<PointF> faceKeyPoints)
	{
		m_FaceKeyPoints.clear();
		if (faceKeyPoints != null && !faceKeyPoints.isEmpty())
			m_FaceKeyPoints.addAll(faceKeyPoints);
		// Schedules a redraw so the new points appear.
		this.invalidate();
	}
}
