/*
 * Drives a raster guide panel. onUpdate and parseBundle copy the road name, distances, raster type
 * and, for the vector type, the car pose and a pixel buffer into fields. update then redraws the
 * views for rasterType and refreshes distance, progress and the car icon. Board and grid layouts
 * need an arrow and a background bitmap, which loadRasterImages decodes from the image cache. The
 * vector layout shows one bitmap with a rotated car on top. show and hide slide the container in
 * from the top in portrait or from the right in landscape.
 */
package unnamed;

import com.norlevik.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

@SuppressLint("NewApi")
public class RasterGuideView extends AssistPanel
{
	private Context context;
	private Activity activity;
	private final String logTag = "RouteGuide";
	
	private int totalDistance;
	private int remainDistance;
	private int progressPercent;
	/**
	 * True only when the last bundle was a full update rather than a progress-only one; update
	 * redraws the images only then.
	 */
	private boolean updateRaster;

	/**
	 * raster_direct_board, raster_grid or raster_vector picks the image layout in update; any
	 * other value refreshes only the road info.
	 */
	private String rasterType;
	private String backgroundName;
	private String arrowName;

	/**
	 * Car position in vectorLayout pixels from the bundle; updateVectorCar shifts it in place by
	 * half the icon size.
	 */
	private int carPosX = 0;
	private int carPosY = 0;
	private int carRotate;
	private int lastCarPosX = 0;
	private int lastCarPosY = 0;
	private int lastRotate;
	
	/**
	 * Size of the vector pixel buffer; while either is zero the car is not placed.
	 */
	private int imageWidth;
	private int imageHeight;
	private String roadName;
	/**
	 * Background behind the arrow for board and grid types, and the whole map image for the vector
	 * type.
	 */
	private Bitmap backgroundBitmap;
	private Bitmap arrowBitmap;
	
	private ProgressBar progressBar;
	private ImageView rasterImage;
	private View container;
	private View background;
	private ImageView boardImage;
	private TextView roadNameText;
	private TextView distanceText;

	private View vectorLayout;
	private ImageView carIcon;
	private Matrix rotateMatrix;
	
	/*
	 * 状态机
	 */
	boolean shown;
	/**
	 * Read and cleared by the animation listener, which reports to the host only while it is set.
	 */
	boolean animating;
	private boolean visible;

	/**
	 * Every child view is looked up by id under parent, so the layout must contain all of them. A
	 * touch on the container goes to host, and the progress bar starts full.
	 */
	public RasterGuideView(Activity activity, View parent, AssistHost listener)
	{
		this.activity = activity;
		this.context = this.activity.getApplicationContext();
		host = listener;
		rasterImage = ((ImageView) parent.findViewById(R.id.raster_content));
		container = parent.findViewById(R.id.raster_close_guider);
		background = parent.findViewById(R.id.raster_board_background);
		boardImage = (ImageView) parent.findViewById(R.id.raster_board);
		roadNameText = (TextView) parent.findViewById(R.id.raster_road_name_text);
		distanceText = (TextView) parent.findViewById(R.id.raster_remain_distance_text);

		container.setOnTouchListener(new RasterTouchListener(this));

		progressBar = ((ProgressBar) container.findViewById(R.id.raster_progress));
		progressBar.setProgress(100);

		rotateMatrix = new Matrix();
		vectorLayout = parent.findViewById(R.id.raster_vector_layout);
		carIcon  = (ImageView) parent.findViewById(R.id.car_icon);
		
		shown = false;
	}

	/**
	 * Builds an ARGB bitmap from packed pixels, one int per pixel in row order. It is built only
	 * when both sides are positive and the buffer holds at least width times height ints;
	 * otherwise it stays null. Example: 200x100 needs 20000 ints. Returns false only for a null or
	 * empty buffer; a failed build still returns true.
	 */
	private synchronized boolean setRasterImage(int[] imageBuf, int imageWidth, int imageHeight)
	{
		boolean ret = true;

		if (imageBuf != null && imageBuf.length > 0)
		{
			AppLog.log(logTag, "!# setRasterImage: image width=" + imageWidth + ", height=" + imageHeight);
			// The long product keeps large sides from overflowing int before the length check.
			backgroundBitmap = (imageWidth > 0 && imageHeight > 0 && (long) imageWidth * imageHeight <= imageBuf.length)
					? Bitmap.createBitmap(imageBuf, imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
					: null;
			if (backgroundBitmap == null)
			{
				AppLog.log(logTag, "!# setRasterImage: create bitmap failed!!!!");
			}
			// Cleared because the vector layout draws only the background bitmap.
			arrowBitmap = null;
			ret = true;
		}
		else
		{
			AppLog.log(logTag, "!# setRasterImage: null imageBuf!!");
			ret = false;
		}

		return ret;
	}

	// 可用高度：屏幕高度减去顶部占用的高度
	private int getAvailableHeight()
	{
		return ScreenUtil.getScreenHeight(context) - DistanceFormatter.getTopOffset(activity);
	}

	private int getAvailableWidth()
	{
		return ScreenUtil.getScreenWidth(context);
	}

	/**
	 * Drops both bitmap references and clears the cached names, so the next loadRasterImages call
	 * decodes again even for the same names. Runs when an animation that uses this class's
	 * listener ends.
	 */
	final synchronized void releaseBitmaps()
	{
		AppLog.log(logTag, "releaseWhenHide start.");
		if (arrowBitmap != null && !arrowBitmap.isRecycled())
		{
			AppLog.log(logTag, "releaseWhenHide recycle arrow bitmap.");
			arrowBitmap = null;
		}
		arrowBitmap = null;
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
		{
			AppLog.log(logTag, "releaseWhenHide recycle background bitmap.");
			backgroundBitmap = null;
		}
		backgroundBitmap = null;
		backgroundName = null;
		arrowName = null;
		AppLog.log(logTag, "releaseWhenHide end.");
	}

	/**
	 * Shows the board image, with the arrow in front of the background bitmap, and hides the
	 * raster image. The road name is made invisible, keeping its space, when roadName is empty. If
	 * either bitmap is missing, the board keeps its previous images.
	 */
	private synchronized void updateDirectBoard()
	{
		rasterImage.setVisibility(View.GONE);
		background.setBackgroundResource(0);
		roadNameText.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(this.roadName))
		{
			roadNameText.setText(this.roadName);
		}
		else
		{
			roadNameText.setVisibility(View.INVISIBLE);
		}
		if (arrowBitmap != null && backgroundBitmap != null)
		{
			boardImage.setImageBitmap(arrowBitmap);
			boardImage.setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));
		}
		boardImage.setVisibility(View.VISIBLE);
	}

	/**
	 * Draws the arrow and background on the raster image over the no-raster background. Unlike the
	 * other two layouts, an empty roadName leaves the old name text showing.
	 */
	private void updateGridRaster()
	{
		background.setBackgroundDrawable(AppContextHolder.getResources().getDrawable(R.drawable.bg_no_raster));
		roadNameText.setVisibility(View.VISIBLE);
		boardImage.setVisibility(View.GONE);
		if (!TextUtils.isEmpty(this.roadName))
		{
			roadNameText.setText(this.roadName);
		}
		if (arrowBitmap != null && backgroundBitmap != null)
		{
			rasterImage.setImageBitmap(arrowBitmap);
			rasterImage.setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));
		}
		rasterImage.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows backgroundBitmap as the raster image content over a transparent background;
	 * updateVectorCar places the car separately.
	 */
	private void updateVectorMapView()
	{
		AppLog.log(logTag, "!# updateVectorMapView, roadName=" + this.roadName);
		background.setBackgroundDrawable(AppContextHolder.getResources().getDrawable(R.drawable.bg_no_raster));
		boardImage.setVisibility(View.GONE);
		roadNameText.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(this.roadName))
		{
			roadNameText.setText(this.roadName);
		}
		else
		{
			roadNameText.setVisibility(View.INVISIBLE);
		}
		if (backgroundBitmap != null)
		{
			AppLog.log(logTag, "!# updateVectorMapView: set bitmap");
			rasterImage.setImageBitmap(backgroundBitmap);
			rasterImage.setBackgroundResource(android.R.color.transparent);
		}

		rasterImage.setVisibility(View.VISIBLE);
	}

	/**
	 * Runs on every update, including progress-only ones, and moves the car only for the vector
	 * type.
	 */
	private void updateRoadInfo()
	{
		StringBuffer dirStr = new StringBuffer();
		DistanceFormatter.formatDistance(remainDistance, DistanceUnit.ZH, dirStr);
		distanceText.setText(dirStr.toString());
		progressBar.setProgress(progressPercent);

		if ("raster_vector".equals(rasterType))
		{
			updateVectorCar();
		}
	}

	/**
	 * Places the rotated car icon over the vector map. vectorLayout and carIcon must already be
	 * laid out, because their sizes read zero before that.
	 */
	private void updateVectorCar()
	{
		if (backgroundBitmap == null)
		{
			AppLog.log(logTag, "!# %%%%%%%%% No vector expand map!! %%%%%%%%%");
			return;
		}

		if (imageHeight == 0 || imageWidth == 0)
		{
			AppLog.log(logTag, "!# %%%%%%%%% Unkown vector map width or height!!");
			return;
		}

		double xScale = (double) vectorLayout.getWidth() / imageWidth;
		double yScale = (double) vectorLayout.getHeight() / imageHeight;
		
		// Turns the center point into the icon's top-left corner. Example: a car at (120, 80) with
		// a 40x40 icon lands at (100, 60).
		carPosX -= carIcon.getWidth() / 2;
		carPosY -= carIcon.getHeight() / 2;
		AppLog.log(logTag, "!# adjust car pos X=" + carPosX + ", Y=" + carPosY 
				+ String.format(", xScale=%1$.2f, yScale=%2$.2f", xScale, yScale)
				+ ", layout W=" + vectorLayout.getWidth() + ", H=" + vectorLayout.getHeight());
		// Only a position past the right or bottom edge hides the icon; negative positions are
		// still placed.
		if (carPosX > vectorLayout.getWidth() || carPosY > vectorLayout.getHeight())
		{
			AppLog.log(logTag, "!# out of vector map, W=" + vectorLayout.getWidth() + ", H=" + vectorLayout.getHeight());
			carIcon.setVisibility(View.GONE);
			return;
		}

		// Each call fetches the drawable and makes a new rotated copy; the filter flag smooths the
		// rotated edges.
		Bitmap carBitmap = ((BitmapDrawable) AppContextHolder.getResources().getDrawable(R.drawable.nav_vector_car_icon)).getBitmap();
		
		rotateMatrix.setRotate(carRotate);
        Bitmap rotatedCar = Bitmap.createBitmap(carBitmap, 0, 0, carBitmap.getWidth(),
        		carBitmap.getHeight(), rotateMatrix, true); 
        carIcon.setImageBitmap(rotatedCar);
		
		// The x and y take effect only when the icon's parent is an AbsoluteLayout.
		AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				carPosX, carPosY);
		
		carIcon.setLayoutParams(lp);
		carIcon.setVisibility(View.VISIBLE);
		carIcon.invalidate();
		
		// The last pose is stored here, and parseBundle zeroes it when a new image arrives.
		lastCarPosX = carPosX;
		lastCarPosY = carPosY;
		lastRotate = carRotate;
	}

	/**
	 * Does nothing when the panel is already shown. In portrait the container gets half the
	 * available height and slides in from the top. In landscape it gets half the screen width and
	 * slides in from the right.
	 */
	@Override
	public void show()
	{
		AppLog.log(logTag, "show");
		if (shown)
			return;

		if (container != null)
		{
			Animation anim = null;
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				anim = AppContextHolder.loadAnimation(context, R.anim.nav_raster_slide_in_top);
				container.getLayoutParams().height = getAvailableHeight() / 2;
				container.requestLayout();
			}
			else
			{
				anim = AppContextHolder.loadAnimation(context, R.anim.nav_raster_slide_in_right);
				container.getLayoutParams().width = getAvailableWidth() / 2;
				container.requestLayout();
			}
			container.setAnimation(anim);
			container.setVisibility(View.VISIBLE);
			
			if ("raster_vector".equals(rasterType))
			{
				vectorLayout.setVisibility(View.VISIBLE);
			}

			// Set only when the container exists; without one nothing happens and shown stays
			// false.
			shown = true;
			visible = true;
		}
	}

	/**
	 * Resizes the container for the new orientation. Portrait gives full width by half the
	 * available height; landscape gives half width by the full display height. Visibility is
	 * unchanged.
	 */
	public void onConfigurationChanged(Configuration newConfig)
	{
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			ViewGroup.LayoutParams params = container.getLayoutParams();
			params.width = getAvailableWidth();
			params.height = getAvailableHeight() / 2;
			container.requestLayout();
		}
		else
		{
			ViewGroup.LayoutParams params = container.getLayoutParams();
			params.width = getAvailableWidth() / 2;
			params.height = ScreenUtil.getDisplayHeight(context); // 横屏模式下占全高
			container.requestLayout();
		}
		
		vectorLayout.requestLayout();
	}

	/**
	 * Ignores a null bundle or a missing container. The updateprogress flag marks a progress-only
	 * update that keeps the current images.
	 */
	public void onUpdate(Bundle bundle)
	{
		if (bundle == null)
		{
			return;
		}

		if (container == null)
		{
			return;
		}

		boolean updateProgress = bundle.getBoolean("updateprogress");
		parseBundle(updateProgress, bundle);
	}

	/**
	 * Copies a guidance bundle into fields without touching the image views, so update must be
	 * called afterwards to show it. rasterType and the distances are overwritten each time, while
	 * an empty road name keeps the previous one.
	 */
	public void parseBundle(boolean updateProgress, Bundle bundle)
	{
		int remainDistance;
		int totalDistance;
		int position;
		String mRoadName = bundle.getString("road_name");
		String rasterType = bundle.getString("raster_type");
		totalDistance = bundle.getInt("total_dist");
		remainDistance = bundle.getInt("rem_dist");

		if (!TextUtils.isEmpty(mRoadName))
		{
			roadName = mRoadName;
		}
		
		this.rasterType = rasterType;

		this.totalDistance = totalDistance;
		this.remainDistance = remainDistance;
		
		updateRaster = !updateProgress;

		// Example: total 1000 and remaining 250 give (750 * 100) / 1000 = 75. A remaining or total
		// distance of zero or less counts as 100.
		if (remainDistance > 0 && totalDistance > 0)
		{
			position = (totalDistance - remainDistance) * 100 / totalDistance;
		}
		else
		{
			position = 100;
		}

		AppLog.log(logTag, "!# mRoadName=" + roadName + ", " + rasterType + ", updateRaster="+updateRaster);
		AppLog.log(logTag, "!# Raster Pos = " + position + " Total = " + totalDistance + " Rem = " + remainDistance);
		progressPercent = position;

		if ("raster_vector".equals(rasterType))
		{
			carPosX = bundle.getInt("car_pos_x", 0);
			carPosY = bundle.getInt("car_pos_y", 0);
			carRotate = bundle.getInt("car_rotate", 0);
			// Negated, so the rotation matrix turns the icon the opposite way to the bundle value:
			// 30 becomes -30 degrees.
			carRotate = -carRotate;

			AppLog.log(logTag, "!# car pos: X=" + carPosX + ", Y=" + carPosY 
					+ ", parent W=" + vectorLayout.getWidth() + ", H=" + vectorLayout.getHeight()
					+ ", rotate=" + carRotate);
			// Only a full update takes a new image. If the buffer is missing, the previous image
			// size and bitmap stay.
			if(updateRaster) {
				lastCarPosX = 0;
				lastCarPosY = 0;
				lastRotate = 0;
                int[] imageBuf = bundle.getIntArray("image_bytes");
                if (imageBuf != null)
                {
                	imageWidth = bundle.getInt("image_width", 0);
                	imageHeight = bundle.getInt("image_height", 0);
                    setRasterImage(imageBuf, imageWidth, imageHeight);
                }
                else
                {
                    AppLog.log(logTag, "!# null vector image buffer!");
                }
			}
		}
		
		//隐藏已经显示的普通引导大转向
		GuideManager.getInstance().hideTopOnUi();
	}

	/**
	 * For each image, decodes only when a non-empty name differs from the cached one; an empty
	 * name keeps the current bitmap. The name is stored before decoding, so a failed decode is not
	 * retried for that name until releaseBitmaps clears it. Returns true only when both bitmaps
	 * exist.
	 */
	public synchronized boolean loadRasterImages(String backgroundName, String arrowName)
	{
		AppLog.log(logTag, "isRasterImageValid===>bgName=" + backgroundName + ", arrowName=" + arrowName);
		if (!TextUtils.isEmpty(backgroundName) && !backgroundName.equals(this.backgroundName))
		{
			if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
			{
				backgroundBitmap = null;
			}
			backgroundBitmap = null;
			this.backgroundName = backgroundName;
			byte[] imageBuf = ImageCache.getInstance().getImage(this.backgroundName, 1);
			if (imageBuf != null && imageBuf.length > 0)
			{
				AppLog.log(logTag, "BG Image Buf is not Null!");
				backgroundBitmap = BitmapFactory.decodeByteArray(imageBuf, 0, imageBuf.length);
			}
		}
		if (!TextUtils.isEmpty(arrowName) && !arrowName.equals(this.arrowName))
		{
			if (arrowBitmap != null && !arrowBitmap.isRecycled())
			{
				arrowBitmap = null;
			}
			arrowBitmap = null;
			this.arrowName = arrowName;
			byte[] imageBuf = ImageCache.getInstance().getImage(this.arrowName, 0);
			if (imageBuf != null && imageBuf.length > 0)
			{
				AppLog.log(logTag, "Arrow Image Buf is not Null!");
				arrowBitmap = BitmapFactory.decodeByteArray(imageBuf, 0, imageBuf.length);
			}
		}

		if (arrowBitmap == null || backgroundBitmap == null)
		{
			return false;
		}

		return true;
	}

	/**
	 * One listener instance, attached only to hide animations.
	 */
	private Animation.AnimationListener animationListener = new RasterAnimationListener(this);

	/**
	 * Clears visible even when the panel was not shown. The container slides out to the top in
	 * portrait or to the right in landscape, and the container, vector layout and car icon are
	 * hidden at once. The listener drops the bitmaps when the animation ends.
	 */
	@Override
	public void hide()
	{
		AppLog.log(logTag, "hide");
		visible = false;
		if (!shown)
			return;

		if (container != null)
		{
			Animation anim = null;
			if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
			{
				anim = AppContextHolder.loadAnimation(context, R.anim.nav_raster_slide_out_top);
			}
			else
			{
				anim = AppContextHolder.loadAnimation(context, R.anim.nav_raster_slide_out_right);
			}
			anim.setAnimationListener(animationListener);
			container.setAnimation(anim);
			container.setVisibility(View.GONE);

			vectorLayout.setVisibility(View.GONE);
			carIcon.setVisibility(View.GONE);

			shown = false;
		}
	}

	/**
	 * Frees pixel memory with recycle() and drops the references; any view still holding these
	 * bitmaps must not draw them afterwards.
	 */
	public void recycleBitmaps()
	{
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
		{
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}

		if (arrowBitmap != null && !arrowBitmap.isRecycled())
		{
			arrowBitmap.recycle();
			arrowBitmap = null;
		}
	}

	/**
	 * Redraws images only after a full bundle, choosing the layout by rasterType, and refreshes
	 * the road info on every call. It touches views, so it runs on the UI thread.
	 */
	public void update()
	{
		AppLog.log(logTag, "update raster, raster type="+rasterType);
        if (updateRaster)
        {
            if ("raster_direct_board"
                .equals(rasterType))
        	{
        		updateDirectBoard();
        	}
        	else if ("raster_grid".equals(rasterType))
        	{
        		updateGridRaster();
        	}
        	else if ("raster_vector".equals(rasterType))
        	{
        		updateVectorMapView();
        	}
        }

		updateRoadInfo();
	}
}
