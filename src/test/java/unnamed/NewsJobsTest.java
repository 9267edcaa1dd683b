/*
 * Checks the news screens against the server at server.address(): the paged news tab and its
 * category filter, an article page, a shop's own news tab, the member's letters and the
 * leave-a-message form. A before-test step clears the static AppUtils lists and the login, so
 * every test starts logged out with nothing cached. Helpers open a tab of MainActivity, wait for a
 * fragment's list to load, render rows to text and pop the next started intent. Loading is
 * asynchronous, so each test polls with waitFor for the view state that marks a finished load
 * before it reads anything. Failure cases stop the server or go offline and read back the message
 * the screen shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.norlevik.MallTest;
import com.norlevik.R;
import com.norlevik.activity.LeaveMessageActivity;
import com.norlevik.activity.LetterActivity;
import com.norlevik.activity.LetterDetailFragment;
import com.norlevik.activity.MainActivity;
import com.norlevik.activity.NewsDetailActivity;
import com.norlevik.activity.ShopDetailActivity;

/** The news tab (list, category filter, paging), a news article, a shop's news, letters and leaving a message. */
public class NewsJobsTest extends MallTest {

    /**
     * The portal path and query prefix that the article and letter pages are loaded from; tests
     * add the page type and id to it.
     */
    private static final String PORTAL = "/cxpt/ind_1000/index.php?type=";

    /**
     * Held so that tests can read intents that MainActivity started after tab() returns.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void fresh() {
        // A null locationInfo means logged out; the letters test sets a PlatformRecord to log in.
        AppUtils.locationInfo = null;
        AppUtils.cityId = 0;
        // These static lists would keep data from an earlier test; cleared lists make the screens
        // fetch again.
        AppUtils.tagItems.clear();
        AppUtils.areaItems.clear();
        AppUtils.photoItems.clear();
    }

    private MainActivity tab(String tag) {
        // A new MainActivity per call; the tab host is static, so switching by tag acts on the
        // activity just built.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.tabHost.setCurrentTabByTag(tag);
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    private NewsListFragment newsTab() throws Exception {
        final NewsListFragment f = (NewsListFragment) tab("news").getSupportFragmentManager().findFragmentByTag("news");
        // Both conditions are needed: the adapter exists once data has arrived, and the list sits
        // under contentLayout once it is shown instead of the loading view.
        waitFor(() -> f.newsAdapter != null && f.newsListView.getParent() == f.contentLayout);
        return f;
    }

    /** What the list view shows in row i: title, source, time, view count. */
    private static String row(ListView list, int i) {
        // A null convertView makes the adapter inflate a fresh row, so nothing is carried over
        // from a recycled view.
        View v = list.getAdapter().getView(i, null, list);
        // Joined with "|", which makes one assertEquals compare all four fields of a row.
        return text(v, R.id.liNewsTitle) + "|" + text(v, R.id.liNewsSource) + "|" + text(v, R.id.textTime) + "|"
                + text(v, R.id.liNewsViewCount);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The list reaching its end, as the ListView reports it to its scroll listener. */
    private static void scrollToEnd(NewsListFragment f) {
        // Reports the last row as visible: first visible 0, visible count n and total n. State 0
        // is SCROLL_STATE_IDLE, the moment the fragment checks whether to load the next page.
        int n = f.newsListView.getAdapter().getCount();
        f.onScroll(f.newsListView, 0, n, n);
        f.onScrollStateChanged(f.newsListView, 0);
    }

    private static Intent started(Activity a, Class<?> screen) {
        // Pops the intent, so a second call returns the one started after it.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void newsTabShowsTheFirstPageThenAppendsTheNextAtTheEnd() throws Exception {
        final NewsListFragment f = newsTab();
        // 17 news in all with 10 a page gives a first page of 10 and a second of 7.
        assertEquals(17, f.totalCount);
        assertEquals(10, f.newsAdapter.getCount());
        // newest first; the time cut to 8 characters
        assertEquals("进出口关税调整通知|来源：商务部门|发布时间：2015-05-...|浏览次数：47", row(f.newsListView, 0));
        assertEquals("电动工具出口持续增长|来源：平台资讯|发布时间：2015-05-...|浏览次数：24", row(f.newsListView, 9));
        assertEquals("数据加载中...", f.footerText.getText().toString());

        // The second page appends 7 rows (10 + 7 = 17) and moves pageIndex to 2.
        scrollToEnd(f);
        waitFor(() -> f.newsAdapter.getCount() == 17);
        assertEquals(2, f.pageIndex);
        assertEquals(17, ((NewsItem) f.newsItems.get(16)).getId());
        assertEquals("所有新闻都在这里！", f.footerText.getText().toString());
        // everything is shown: the end of the list asks for nothing more
        scrollToEnd(f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, f.pageIndex);
        assertEquals("所有的新闻都在这里！", f.footerText.getText().toString());
    }

    @Test
    public void aCategoryFiltersTheListAndPagesWithinIt() throws Exception {
        final NewsListFragment f = newsTab();
        f.categoryLabel.performClick();
        // The popup is built only on the first tap, so the test waits for it to exist and to show.
        waitFor(() -> f.categoryPopup != null && f.categoryPopup.isShowing());
        ListView popup = (ListView) f.popupView.findViewById(R.id.list_view);
        assertEquals(3, popup.getAdapter().getCount());
        assertEquals("行业动态", text(popup.getAdapter().getView(1, null, popup), R.id.liTitleName));
        // 政策法规 fits on one page
        popup.performItemClick(null, 2, 2);
        waitFor(() -> f.newsListView.getParent() == f.contentLayout && f.totalCount == 6);
        assertEquals("所有的新闻都在这里！", f.footerText.getText().toString());

        f.categoryLabel.performClick();
        // Position 1 is 行业动态 with 11 news: the first page is 10 and the footer still offers more.
        popup.performItemClick(null, 1, 1);
        assertFalse(f.categoryPopup.isShowing());
        assertEquals("行业动态", f.categoryLabel.getText().toString());
        waitFor(() -> f.newsListView.getParent() == f.contentLayout && f.totalCount == 11);
        assertEquals(10, f.newsAdapter.getCount());
        assertEquals("数据加载中...", f.footerText.getText().toString());
        assertEquals(View.VISIBLE, f.footerProgress.getVisibility());
        assertEquals("五金配件价格小幅上涨|来源：平台资讯|发布时间：2015-05-...|浏览次数：40", row(f.newsListView, 0));
        assertEquals("物流成本持续下降|来源：中国五金...|发布时间：2015-04-...|浏览次数：25", row(f.newsListView, 6));

        // the next page is the category's, not the whole list's
        scrollToEnd(f);
        // Waits on both the page number and a longer list, so the appended page is read only after
        // it has arrived.
        waitFor(() -> f.pageIndex == 2 && f.newsAdapter.getCount() > 10);
        shadowOf(Looper.getMainLooper()).idle();
        // 11 = 10 + 1: the second page holds only the category's last item, id 17, rather than the
        // whole list's second page.
        assertEquals(11, f.newsAdapter.getCount());
        assertEquals(17, ((NewsItem) f.newsItems.get(10)).getId());
        assertEquals("所有新闻都在这里！", f.footerText.getText().toString());
    }

    @Test
    public void aNewsRowOpensTheArticlePage() throws Exception {
        NewsListFragment f = newsTab();
        // Row 1 carries nid 11, which is passed to the article screen under the "nid" extra.
        f.newsListView.performItemClick(null, 1, 1);
        Intent intent = started(main.get(), NewsDetailActivity.class);
        assertEquals(11, intent.getIntExtra("nid", -1));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // the article's page comes from the stand-in
        String url = shadowOf(detail.webView).getLastLoadedUrl();
        // The page url is the server address, the portal prefix, then "newdetails&nid=" and the
        // id.
        assertEquals(server.address() + PORTAL + "newdetails&nid=11", url);
        String article = page(url);
        assertTrue(article.contains("<h3>五金配件价格小幅上涨</h3>") && article.contains("2015-05-11"));
        assertTrue(article.contains("五金配件价格小幅上涨。详情请关注平台后续报道。"));
        // the page shows once it has loaded
        shadowOf(detail.webView).getWebViewClient().onPageFinished(detail.webView, url);
        assertEquals(detail.contentLayout, detail.webView.getParent());
        detail.findViewById(R.id.detail_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void eachShopsNewsTabListsThatShopsNews() throws Exception {
        // Shop 1 has two news items, and its news tab shows both on a single page.
        NewsListFragment2 first = shopNews(1);
        assertEquals("旗舰店新品到货|来源：本店公告|发布时间：2015-06-...|浏览次数：6", row(first.listView, 0));
        assertEquals("所有的新闻都在这里！", first.footerText.getText().toString());
        // another shop shows its own news, not the first one's
        NewsListFragment2 second = shopNews(1002);
        // Shop 1002's own titles prove that the list is fetched per shop, not reused from shop 1.
        assertEquals("五金店端午节优惠", ((NewsItem) second.adapter.getItem(0)).getTitle());
        assertEquals("测试五金店上新啦", ((NewsItem) second.adapter.getItem(1)).getTitle());

        second.listView.performItemClick(null, 1, 1);
        // Row 1 of shop 1002 carries nid 15, and the detail intent comes from the fragment's
        // activity.
        assertEquals(15, started(second.getActivity(), NewsDetailActivity.class).getIntExtra("nid", -1));
    }

    private NewsListFragment2 shopNews(int sid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("sid", sid);
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, intent).setup().get();
        ((ViewPager) shop.findViewById(R.id.vp_shop)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is reached through a static instance field, which points to the last one
        // created, here the shop just opened.
        final NewsListFragment2 f = NewsListFragment2.instance;
        waitFor(() -> f.adapter != null && f.listView.getParent() == f.container);
        // Every shop in these tests has exactly two news items.
        assertEquals(2, f.adapter.getCount());
        return f;
    }

    @Test
    public void newsFailuresShowTheirMessage() throws Exception {
        // the server answers nothing: the error text fills the list's place
        server.stop();
        final NewsListFragment f = (NewsListFragment) tab("news").getSupportFragmentManager().findFragmentByTag("news");
        waitFor(() -> f.contentLayout.findViewById(R.id.error) != null);
        assertTrue(text(f.contentLayout, R.id.error).length() > 0);
        // no network: no request, its own message; the category label only toasts
        offline();
        // With no cached categories the label tap would need the network, so it only shows a toast
        // and builds no popup.
        AppUtils.tagItems.clear();
        final NewsListFragment g = (NewsListFragment) tab("news").getSupportFragmentManager().findFragmentByTag("news");
        assertEquals("网络连接故障!", text(g.contentLayout, R.id.error));
        g.categoryLabel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络连接故障！", ShadowToast.getTextOfLatestToast());
        assertNull(g.categoryPopup);
    }

    @Test
    public void lettersListTheUsersLettersAndOpenOne() throws Exception {
        // the member tab's letter button wants a login
        MainActivity m = tab("member");
        m.findViewById(R.id.my_letter_button).performClick();
        assertEquals("您尚未登录！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(m).getNextStartedActivity());

        // User 1001 is logged in; the member tab is rebuilt so it sees the login.
        AppUtils.locationInfo = new PlatformRecord(1001, "test", "", "");
        m = tab("member");
        m.findViewById(R.id.my_letter_button).performClick();
        final LetterActivity letters = Robolectric.buildActivity(LetterActivity.class, started(m, LetterActivity.class))
                .setup().get();
        waitFor(() -> letters.listView.getParent() == letters.contentLayout);
        // User 1001 has two letters.
        assertEquals(2, letters.listView.getAdapter().getCount());
        View row = letters.listView.getAdapter().getView(0, null, letters.listView);
        assertEquals("发货通知", text(row, R.id.textDetailTitle));
        assertEquals("您的订单2024050100002已发货，请注意查收", text(row, R.id.textTime));
        assertEquals("2024-05-02", text(row, R.id.textItemExtra));

        letters.listView.performItemClick(null, 1, 1);
        Intent intent = started(letters, LetterDetailFragment.class);
        // Row 1 is letter id 1; the detail screen loads the portal url with "xin&id=" and that id.
        assertEquals(1, intent.getIntExtra("id", -1));
        LetterDetailFragment detail = Robolectric.buildActivity(LetterDetailFragment.class, intent).setup().get();
        String url = shadowOf(detail.webView).getLastLoadedUrl();
        assertEquals(server.address() + PORTAL + "xin&id=1", url);
        // that letter's page, from the stand-in, and not the user's other letter
        String letter = page(url);
        assertTrue(letter.contains("欢迎加入") && letter.contains("欢迎使用商城平台"));
        // The page shows only the letter asked for; the other letter's title must not appear.
        assertFalse(letter.contains("发货通知"));
        shadowOf(detail.webView).getWebViewClient().onPageFinished(detail.webView, url);
        assertEquals(detail.contentLayout, detail.webView.getParent());

        // back returns to the member tab
        letters.findViewById(R.id.detail_back).performClick();
        assertTrue(letters.isFinishing());
        // Back from letters sets AppUtils.cityId to 4 before finishing, the value the comment ties
        // to the member tab.
        assertEquals(4, AppUtils.cityId);
    }

    @Test
    public void lettersShowWhyThereAreNone() throws Exception {
        // User 1003 has no letters, so the screen shows its empty message instead of a list.
        AppUtils.locationInfo = new PlatformRecord(1003, "nobody", "", "");
        final LetterActivity none = Robolectric.buildActivity(LetterActivity.class).setup().get();
        waitFor(() -> none.contentLayout.findViewById(R.id.message_text) != null);
        assertEquals("暂无内容！", text(none.contentLayout, R.id.message_text));
        // the back key returns to the member tab too
        none.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(none.isFinishing());
        assertEquals(4, AppUtils.cityId);

        // Each LetterActivity below is new, so each makes its own request against the changed
        // server or network state.
        server.stop();
        final LetterActivity failed = Robolectric.buildActivity(LetterActivity.class).setup().get();
        waitFor(() -> failed.contentLayout.findViewById(R.id.message_text) != null);
        assertTrue(text(failed.contentLayout, R.id.message_text).length() > 0);

        offline();
        LetterActivity offline = Robolectric.buildActivity(LetterActivity.class).setup().get();
        assertEquals("网络连接故障！", text(offline.contentLayout, R.id.message_text));
    }

    @Test
    public void leaveAMessageSendsTheFilledForm() throws Exception {
        MainActivity m = tab("home");
        m.findViewById(R.id.tv_leave_message).performClick();
        final LeaveMessageActivity form = Robolectric.buildActivity(LeaveMessageActivity.class,
                started(m, LeaveMessageActivity.class)).setup().get();
        // The progress bar stays hidden until a complete form is sent.
        assertEquals(View.INVISIBLE, form.progressBar.getVisibility());

        // every field is needed
        type(form, R.id.leave_message_name_edit, "张三");
        type(form, R.id.leave_message_phone_edit, "13800000000");
        type(form, R.id.leave_message_email_edit, "zhang@mall.example");
        // An address of spaces counts as empty, so the form is refused and nothing is sent.
        type(form, R.id.leave_message_address_edit, "  ");
        type(form, R.id.leave_message_content_edit, "想了解批发价格");
        form.findViewById(R.id.user_register_submit).performClick();
        assertEquals("请完善所有所填内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, form.progressBar.getVisibility());

        type(form, R.id.leave_message_address_edit, "科技园1号");
        form.findViewById(R.id.user_register_submit).performClick();
        // The bar shows while the request runs and is hidden again when the answer arrives, which
        // is the point the wait below uses.
        assertEquals(View.VISIBLE, form.progressBar.getVisibility());
        waitFor(() -> form.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        // each field goes out under its own name
        assertEquals("zhang@mall.example", form.request.getEmail());
        // The address field is sent in the request's company field.
        assertEquals("科技园1号", form.request.getCompany());
        // A successful send keeps the form open.
        assertFalse(form.isFinishing());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
