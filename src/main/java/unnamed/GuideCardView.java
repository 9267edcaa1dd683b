/*
 * Drives the route-guide card panel. The constructor looks up the views in the given layout, wires
 * the touch listeners, picks the speed-sign style, scales text sizes by screen density and then
 * calls the onInit hook. Guidance arrives as bundles: updateData reads them by updatetype, and
 * updateFromBundle applies whatever keys are present. Either way the card sets the turn icon, the
 * progress bar toward the next turn, the formatted remaining and total distance and time, and the
 * road name. updateFromBundle also edits the static RoutePlanModel.segments list, which
 * refreshVoiceQueue then re-reads on a background thread.
 */
package unnamed;

import com.norlevik.R;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GuideCardView extends AssistPanel {

    // private params
    HashMap cache = new HashMap();
    Context context;
    private RelativeLayout rootLayout;
    FrameLayout progressFrame;
    private RelativeLayout nextRoadLayout;
    ImageView arrowImage;
    private RelativeLayout detailLayout;
    private RelativeLayout distLayout;
    private RelativeLayout timeLayout;
    private RelativeLayout infoLayout;

    // view components
    private ImageView turnIcon;
    private TextView distText;
    private ProgressBar progressBar;
    private View contentView;
    TextView roadNameText;
    private TextView totalDistText;
    private TextView totalTimeText;
    private ImageView speedSignIcon;
    private TextView speedSignText;

    // state flag
    private boolean visible2;

    // set once the segment of the current instruction has been dropped
    private boolean segmentDropped;

    /**
     * Both sizes start at 15 and are replaced in the constructor by 15 times the screen density,
     * for example 30 at density 2.0. They are the pixel sizes given to the non-digit runs of the
     * distance and time texts.
     */
    private int smallTextSize = 15;
    private int largeTextSize = 15;

    public GuideCardView(Context context, View view, AssistHost host) {
        this.context = context;
        this.host = host;
        rootLayout = (RelativeLayout) view
                .findViewById(R.id.routeguide_gridview_root);
        progressFrame = (FrameLayout) view
                .findViewById(R.id.routeguide_gridview_progressframe);
        nextRoadLayout = (RelativeLayout) view
                .findViewById(R.id.routeguide_gridview_nextroadlayout);
        arrowImage = (ImageView) view
                .findViewById(R.id.routeguide_gridview_arrow);
        detailLayout = (RelativeLayout) view
                .findViewById(R.id.routeguide_gridview_detail);
        // These three are searched inside detailLayout rather than the whole view, so the layout
        // must nest them there or detailLayout must be found first.
        distLayout = (RelativeLayout) detailLayout
                .findViewById(R.id.routeguide_gridview_detail_dist);
        timeLayout = (RelativeLayout) detailLayout
                .findViewById(R.id.routeguide_gridview_detail_time);
        infoLayout = (RelativeLayout) detailLayout
                .findViewById(R.id.routeguide_gridview_detail_info);

        turnIcon = (ImageView) view
                .findViewById(R.id.routeguide_gridview_turnicon);
        distText = (TextView) view
                .findViewById(R.id.routeguide_gridview_remain_dist);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);

        // Starts the bar empty until the first distance update arrives.
        progressBar.setProgress(0);
        // Touching the next-road area starts the flip animation and its follow-up actions; see
        // NextRoadTouchListener.
        nextRoadLayout.setOnTouchListener(new NextRoadTouchListener(this));

        contentView = view
                .findViewById(R.id.routeguide_gridview_contentview);
        roadNameText = (TextView) view
                .findViewById(R.id.routeguide_gridview_roadnametext);
        totalDistText = (TextView) view
                .findViewById(R.id.routeguide_gridview_totaldist);
        totalTimeText = (TextView) view
                .findViewById(R.id.routeguide_gridview_totaltime);
        // The content view swallows all touches so they do not fall through to the map below.
        contentView.setOnTouchListener(new ContentTouchConsumer(this));

        speedSignIcon = (ImageView) view
                .findViewById(R.id.routeguide_gridview_speedsign);
        speedSignText = (TextView) view
                .findViewById(R.id.routeguide_gridview_speedtext);
        // Must run after both speed-sign views are looked up; the style depends on
        // AppConfig.layoutMode.
        updateSpeedIcon();

        //设置文字大小
        smallTextSize = (int) (15.0f * NaviDeviceInfo.density);
        largeTextSize = (int) (15.0f * NaviDeviceInfo.density);

        // Called last, so an override of onInit sees every view field already assigned.
        onInit();
    }

    /**
     * 更新距离下一个路口的进度条
     *
     * @param remaindist 剩余距离
     * @param nextroaddist  分段距离
     *
     */
    private void updateProgress(int remaindist, int nextroaddist) {
        // Progress is the share of the segment already covered, using integer division:
        // (nextroaddist - remaindist) * 100 / nextroaddist. For example, a start of 500 and 120
        // remaining gives 380 * 100 / 500 = 76. If either value is zero or negative, the bar shows
        // 100 (full); if the remaining distance exceeds the segment, it shows 0.
        int pos = 100;
        if (remaindist > 0 && nextroaddist > 0) {
            if (remaindist > nextroaddist) {
                pos = 0;
            } else {
                pos = ((nextroaddist - remaindist) * 100) / nextroaddist;
            }
        }
        AppLog.log("RouteGuide", "next road Pos = " + pos + " startDist = " + nextroaddist + " Rem = " + remaindist);
        progressBar.setProgress(pos);
    }

    /**
     * 设置时间视图 item
     *
     * @param totaltime
     */
    private void setTotalTime(String totaltime) {
        if (!TextUtils.isEmpty(totaltime)) {
            Spannable spanString = new SpannableString(totaltime);
            // Every run of characters other than digits and '<', such as unit words, gets the
            // smaller size, so the numbers keep the view's own text size. Null or empty input
            // leaves the previous text in place.
            Pattern p = Pattern.compile("[^0-9<]+");
            Matcher m = p.matcher(totaltime);
            while (m.find()) {
                spanString.setSpan(new AbsoluteSizeSpan(smallTextSize), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            totalTimeText.setText(spanString);
        }
    }

    /**
     * 设置距离视图 item
     *
     * @param totaldist
     */
    private void setTotalDist(String totaldist) {
        if (!TextUtils.isEmpty(totaldist)) {
            Spannable spanString = new SpannableString(totaldist);
            // Same as setTotalTime, except that '.' also counts as part of a number, so a decimal
            // like 1.5 stays at full size and only the unit is shrunk.
            Pattern p = Pattern.compile("[^0-9.<]+");
            Matcher m = p.matcher(totaldist);
            while (m.find()) {
                spanString.setSpan(new AbsoluteSizeSpan(smallTextSize), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            totalDistText.setText(spanString);
        }
    }

    /**
     * 距离下一个路口的视图item
     *
     * @param dist
     */
    private void setRemainDist(String dist) {
        if (!TextUtils.isEmpty(dist)) {
            Spannable spanString = new SpannableString(dist);
            // Uses largeTextSize for the unit runs; at present it equals smallTextSize, so all
            // three texts look alike.
            Pattern p = Pattern.compile("[^0-9.<]+");
            Matcher m = p.matcher(dist);
            while (m.find()) {
                spanString.setSpan(new AbsoluteSizeSpan(largeTextSize), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            distText.setText(spanString);
        }
    }

    /**
     * 更新速度标志
     */
    private void updateSpeedIcon() {
        // Layout mode 2 shows a plain sign image with the number text hidden. Any other mode shows
        // the board with the number visible, which updateSpeedSign later recolours.
        if (AppConfig.layoutMode == 2) {
            speedSignIcon.setImageDrawable(AppContextHolder.getContext().getDrawable(R.drawable.llg_routeguide_speed_sign_straight));
            speedSignText.setVisibility(View.GONE);
        } else {
            speedSignIcon.setImageDrawable(AppContextHolder.getContext().getDrawable(R.drawable.llg_routeguide_speed_board));
            speedSignText.setVisibility(View.VISIBLE);
        }
        speedSignIcon.setVisibility(View.VISIBLE);
    }

    /**
     * refresh data
     */
    final void refreshVoiceQueue() {
        // Clears the loader queue and enqueues every segment from index 1 on, skipping index 0. It
        // runs on the thread started by updateFromBundle, after that method has removed one
        // segment.
        RouteDataLoader.from(context).reset();

        for (int x = 1; x < RoutePlanModel.segments.size(); x++) {
            RouteSegment curSeg = (RouteSegment) RoutePlanModel.segments.get(x);
            RouteDataLoader.from(context).enqueue(curSeg);
        }
    }

    // implements

    @Override
    public void show() {
        AppLog.log("RouteGuide", "show BEGIN");
        // Shows both the root and content views; hide reverses exactly these two views and the
        // flag.
        rootLayout.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        this.visible2 = true;
    }

    public void updateData(Bundle data) {
        if (data == null) {
            return;
        }
        AppLog.log("RouteGuide", "updateData");

        // updatetype 1 carries next-turn data: remaining distance, segment start distance, and an
        // optional turn icon and road name. updatetype 2 carries route totals. Any other value is
        // only logged. A missing int key reads as 0, which updateProgress shows as a full bar.
        int updatetype = data.getInt("updatetype");

        if (updatetype == 1) {
            int remaindist = data.getInt("remain_dist");
            int nextroaddist = data.getInt("start_dist");
            AppLog.log("RouteGuide", "next road startDist = " + nextroaddist + " Rem = " + remaindist);
            updateProgress(remaindist, nextroaddist);
            StringBuffer remStrBuf = new StringBuffer();
            DistanceFormatter.format(remaindist, DistanceUnit.ZH, remStrBuf);
            if (remStrBuf != null) {
                setRemainDist(remStrBuf.toString());
            }

            if (data.containsKey("resid")) {
                int resid = data.getInt("resid");
                // The resid value is used directly as a drawable resource id, so the sender must
                // pass a valid id.
                turnIcon.setImageDrawable(AppContextHolder.getContext().getDrawable(resid));
            }

            if (data.containsKey("road_name")) {
                String roadName = data.getString("road_name");
                AppLog.log("RouteGuide", roadName);
                roadNameText.setText(roadName);
            }
        } else if (updatetype == 2) {
            int totaldist = data.getInt("totaldist");
            int totaltime = data.getInt("totaltime");
            StringBuffer totalDistStr = new StringBuffer();
            DistanceFormatter.format(totaldist, DistanceUnit.ZH, totalDistStr);

            setTotalDist(totalDistStr.toString());
            // Total time is formatted by the same formatter as distance, via its int overload with
            // mode 2, before the same unit shrinking is applied.
            String totalTimeStr = DistanceFormatter.format(totaltime, 2);
            setTotalTime(totalTimeStr);
        } else {
            AppLog.log("RouteGuide", "SimpleGuideModel updateType = " + updatetype);
        }
    }

    /**
     * 更新速度标志
     *
     * @param speed
     */
    public void updateSpeedSign(Integer speed) {
        // Applies only outside layout mode 2, where the number is hidden. Below 3 keeps the normal
        // board, 3 to 5 turns it yellow, and above 5 turns it red; for example, 4 gives yellow.
        // The number is always shown as given, and a null speed fails when it is unboxed.
        if (AppConfig.layoutMode != 2) {
            if (speed < 3) {
                speedSignIcon.setImageDrawable(AppContextHolder.getContext().getDrawable(R.drawable.llg_routeguide_speed_board));
            } else if (speed >= 3 && speed <= 5) {
                speedSignIcon.setImageDrawable(AppContextHolder.getContext().getDrawable(R.drawable.llg_routeguide_speed_board_yellow));
            } else if (speed > 5) {
                speedSignIcon.setImageDrawable(AppContextHolder.getContext().getDrawable(R.drawable.llg_routeguide_speed_board_red));
            }
            speedSignText.setText(speed.toString());
        }
    }


    public void applyTheme(boolean dayMode) {
        // Does nothing unless these three views were found. A true dayMode gives all four texts
        // the dark colour 0xFF4C535E; false gives a white road name and grey 0xFFB3BCC1 for the
        // other texts.
        if (nextRoadLayout != null && contentView != null && roadNameText != null) {
            nextRoadLayout.setBackgroundDrawable(dayMode ? AppContextHolder.getContext().getDrawable(R.drawable.navi_gridview_bg_other_night) : AppContextHolder.getContext().getDrawable(R.drawable.navi_gridview_bg_other_day));
            contentView.setBackgroundDrawable((dayMode ? AppContextHolder.getContext().getDrawable(R.drawable.navi_gridview_bg_other_night) : AppContextHolder.getContext().getDrawable(R.drawable.navi_gridview_bg_other_day)));
            roadNameText.setTextColor((dayMode ? 0xFF4C535E : 0xFFFFFFFF));
            totalDistText.setTextColor(dayMode ? 0xFF4C535E : 0xFFB3BCC1);
            totalTimeText.setTextColor(dayMode ? 0xFF4C535E : 0xFFB3BCC1);
            speedSignText.setTextColor((dayMode ? 0xFF4C535E : 0xFFB3BCC1));
        }
    }

    @Override
    public void hide() {
        // INVISIBLE rather than GONE keeps the panel's layout space, so surrounding views do not
        // shift while it is hidden.
        rootLayout.setVisibility(View.INVISIBLE);
        contentView.setVisibility(View.INVISIBLE);
        this.visible2 = false;
    }

    public void updateFromBundle(Bundle bundle) {

        // Unlike updateData, this applies whichever keys are present, without an updatetype. resId
        // 0 and distLeft -1 mark a value that was not given, so the segment-drop check below
        // cannot fire unless both keys arrive in the same bundle.
        int resId = 0;
        int distLeft = -1;

        if (bundle.containsKey("resid")) {
            resId = bundle.getInt("resid");
            turnIcon.setImageDrawable(AppContextHolder.getContext().getDrawable(resId));
        }

        if (bundle.containsKey("remain_dist")) {
            distLeft = bundle.getInt("remain_dist");
            // A missing start_dist reads as 0, which makes the bar show 100.
            updateProgress(distLeft, bundle.getInt("start_dist"));

            StringBuffer remStrBuf = new StringBuffer();
            DistanceFormatter.format(distLeft, DistanceUnit.ZH, remStrBuf);
            if (remStrBuf != null) {
                setRemainDist(remStrBuf.toString());
            }
        }

        if (bundle.containsKey("road_name")) {
            String roadName = bundle.getString("road_name");
            roadNameText.setText(roadName);
        }

        if (bundle.containsKey("totaldist")) {
            int totalDist = bundle.getInt("totaldist");
            StringBuffer totalDistStr = new StringBuffer();
            DistanceFormatter.format(totalDist, DistanceUnit.ZH, totalDistStr);
            setTotalDist(totalDistStr.toString());
        }

        if (bundle.containsKey("totaltime")) {
            String totalTimeStr = DistanceFormatter.format(
                    bundle.getInt("totaltime"), 2);
            setTotalTime(totalTimeStr);
        }

        // Once the remaining distance is back at 120 or more, the flag is cleared, re-arming the
        // one-time drop for the next time the distance falls below 120.
        if (distLeft >= 120) {
            segmentDropped = false;
        }

        /**
         * 刷新语音队列
         */
        if (RoutePlanModel.segments.size() >= 3) {

            // Requires at least 3 segments, a navi_turn_0 or navi_turn_1 icon, a remaining
            // distance from 0 up to but not including 120, and the flag clear. Under these
            // conditions segment 1 is removed once. For example, remain_dist 80 with navi_turn_1
            // drops it, while later bundles at 60 or 40 do nothing until the distance reaches 120
            // again.
            if (resId == R.drawable.navi_turn_0
                    || resId == R.drawable.navi_turn_1) {

                if (distLeft < 120 && distLeft >= 0 && !segmentDropped) {

                    // The flag is set before the removal, so repeated bundles inside the range
                    // cannot remove a second segment.
                    segmentDropped = true;
                    RoutePlanModel.segments.remove(1);

                    // The queue is rebuilt on a new thread from the shared static list; the
                    // removal above happens before that thread starts, so the thread sees the
                    // shortened list.
                    new Thread(new RefreshTask(this)).start();
                }
            }
        }
    }

    /**
     * 子类事件
     */
    public void onInit() {

    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        // Only empties the map; the views are not touched.
        cache.clear();
    }

    public void slideInRoadName() {
        if (contentView != null) {
            // The animation is attached only while the road name is not shown, so a name that is
            // already visible does not slide again; both views are made visible either way.
            // SlideInAnimListener receives the animation events.
            Animation animation = AppContextHolder.loadAnimation(context,
                    R.anim.llg_board_translate_slide_in);
            animation.setAnimationListener(new SlideInAnimListener(this));

            if (!roadNameText.isShown()) {
                contentView.setAnimation(animation);
            }

            roadNameText.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void fadeInRoadName() {
        if (contentView != null) {
            // Plays the same slide-in animation, but without a listener and without changing the
            // road name's visibility. After slideOutRoadName, the name is GONE, so isShown is
            // false and the content view slides in without it.
            Animation animation = AppContextHolder.loadAnimation(context,
                    R.anim.llg_board_translate_slide_in);

            if (!roadNameText.isShown()) {
                contentView.setAnimation(animation);
            }

            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void slideOutRoadName() {
        if (contentView != null) {
            // The slide-out plays only while the name is shown; RoadNameAnimListener then hides
            // the name and calls fadeInRoadName. contentView is kept visible so the animation can
            // run.
            Animation animation = AppContextHolder.loadAnimation(context,
                    R.anim.llg_board_translate_slide_out);

            animation.setAnimationListener(new RoadNameAnimListener(this));

            if (roadNameText.isShown()) {
                contentView.setAnimation(animation);
            }

            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void resetView() {
        // Restores the progress-frame side: it shows the frame, cancels any running animation on
        // it, and hides arrowImage, the second view passed to FlipAnimator.startFlip.
        if (rootLayout != null
                && progressFrame != null
                && arrowImage != null) {
            rootLayout.setVisibility(View.VISIBLE);
            progressFrame.setVisibility(View.VISIBLE);
            progressFrame.clearAnimation();
            arrowImage.setVisibility(View.GONE);
        }
    }
}
