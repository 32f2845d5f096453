/*
 * Robolectric tests of the app's start: the route from the launcher to the main frame, the five
 * tab pages built from the start data's menu columns or blank without them, the manifest's
 * application and launcher entry, and how ColumnHelper stores column answers. tabPages is shared
 * by the two main-frame tests: it checks the pager has five pages, waits for the last tag, and
 * takes the first fragment under each tag. columnAnswer and topColumns build answers for
 * saveComboColumnInfo.
 */
package com.obbero.zijingcommentary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.teltavia.basecomponent.fragmentgenerator.BlankFragment;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.obbero.zijingcommentary.base.application.ZiJingApplication;
import com.obbero.zijingcommentary.bean.home.ColumnInfo;
import com.obbero.zijingcommentary.bean.home.ColumnResponse;
import com.obbero.zijingcommentary.db.entity.ColumnComboEntity;
import com.obbero.zijingcommentary.db.helper.ColumnHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

/** The program's start: launcher, privacy consent, start data, main frame. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {
    @org.junit.Rule public final ClosesTheAppAfterEachTest closesTheApp = new ClosesTheAppAfterEachTest();

    /**
     * Page classes are compared by full name under this prefix.
     */
    private static final String UI = "com.obbero.zijingcommentary.ui.";

    private static List<Fragment> tabPages(FragmentActivity main) {
        ViewPager2 pager = main.findViewById(R.id.vp2_activity_main_construction_content);
        assertNotNull(pager.getAdapter());
        // The adapter must hold exactly five pages, one per bottom tab.
        assertEquals(5, pager.getAdapter().getItemCount());
        // ViewPager2's FragmentStateAdapter tags page i "f" + i.
        AppStarter.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("f4") != null, Duration.ofSeconds(2));
        // A tab's own column pager (VideoFragment's ColumnPagerAdapter) may add its pages to the
        // activity's manager too, under the same tags: the tab pages are the first added.
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            String tag = "f" + i;
            pages.add(main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> tag.equals(f.getTag())).findFirst().orElse(null));
        }
        return pages;
    }

    private static String columnName(Fragment fragment) {
        // A fragment with no arguments, or with a columnInfo that isn't a ColumnInfoEntity, gives
        // null; this is how the mine tab shows no column.
        Object column = fragment.getArguments() == null ? null : fragment.getArguments().getSerializable("columnInfo");
        return column instanceof ColumnInfoEntity ? ((ColumnInfoEntity) column).getName() : null;
    }

    @Test
    public void theLauncherRoutesToTheMainFrameWithFiveTabsFromTheStandInsMenuColumns() throws Exception {
        FragmentActivity main = AppStarter.startToMainFrame();

        BackendStandIn backend = AppStarter.backend();
        // The start must have asked for initStart, the start data that supplies the columns.
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("initStart")));

        List<Fragment> pages = tabPages(main);
        assertEquals(Arrays.asList(UI + "home.fragment.NewsFragment", UI + "video.fragment.VideoFragment",
                        UI + "bauhinia.fragment.BauhiniaFragment", UI + "magazine.fragment.MagazineFragment",
                        UI + "mine.fragment.MineFragment"),
                Arrays.asList(pages.get(0).getClass().getName(), pages.get(1).getClass().getName(),
                        pages.get(2).getClass().getName(), pages.get(3).getClass().getName(),
                        pages.get(4).getClass().getName()));
        // Tabs 0 to 3 take the stand-in's menu columns in order; the mine tab takes none.
        assertEquals(Arrays.asList("新闻", "视频", "紫荆号", "杂志", null),
                Arrays.asList(columnName(pages.get(0)), columnName(pages.get(1)), columnName(pages.get(2)),
                        columnName(pages.get(3)), columnName(pages.get(4))));
    }

    @Test
    public void withNoMenuColumnsStoredTheTabsAreBlankPages() throws Exception {
        // The main frame is built directly, skipping the launcher and the start request, so no
        // menu columns are stored.
        Class<FragmentActivity> mainClass = AppStarter.appClass(AppStarter.MAIN_FRAME);
        // The backend is set up for the activity, though its handle is not kept.
        AppStarter.backend();
        FragmentActivity main = Robolectric.buildActivity(mainClass).setup().get();

        List<Fragment> pages = tabPages(main);
        // Tabs 0 to 3 fall back to BlankFragment, while the mine tab at 4 needs no column and is
        // built as usual.
        for (int i = 0; i < 4; i++) {
            assertEquals(BlankFragment.class, pages.get(i).getClass());
        }
        assertEquals(UI + "mine.fragment.MineFragment", pages.get(4).getClass().getName());
    }

    @Test
    public void theManifestDeclaresTheApplicationAndTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ZiJingApplication);
        // The launcher query is limited to the app's own package, so only its declared launcher
        // can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull(info);
        assertEquals(AppStarter.LAUNCHER, info.activityInfo.name);
    }

    /** The old version's column answer of that version: its top columns by simplified and by traditional name. */
    private static ColumnResponse columnAnswer(String version, List<String> simplified, List<String> traditional) {
        ColumnResponse answer = new ColumnResponse();
        answer.setV(version);
        answer.setListCN(topColumns(simplified));
        answer.setListTC(topColumns(traditional));
        return answer;
    }

    private static List<ColumnInfo> topColumns(List<String> names) {
        List<ColumnInfo> columns = new ArrayList<>();
        // Ids run top-0, top-1, and so on by position, all with parent 0.
        for (int i = 0; i < names.size(); i++) {
            ColumnInfo column = new ColumnInfo();
            column.setId("top-" + i);
            column.setPid("0");
            column.setName(names.get(i));
            columns.add(column);
        }
        return columns;
    }

    @Test
    public void aColumnAnswerWhoseListsDoNotPairIsStoredWhenTheSameVersionComesWhole() {
        ColumnHelper columns = ColumnHelper.getInstance();
        // The first answer has two simplified names but one traditional one, so its lists don't
        // pair.
        columns.saveComboColumnInfo(columnAnswer("v-halves", List.of("首页", "专刊"), List.of("首頁")));
        // Idling lets the first save's work finish before the second answer, of the same version,
        // comes.
        AppJobs.idle();
        columns.saveComboColumnInfo(columnAnswer("v-halves", List.of("首页", "专刊"), List.of("首頁", "專刊")));
        AppJobs.await("the whole answer's columns are stored", () -> {
            // The entry at 1 must pair the second simplified name with the second traditional one,
            // showing the whole answer was stored despite the same version.
            ColumnComboEntity second = columns.getColumnComboEntity(1);
            return second != null && "专刊".equals(second.getCnName()) && "專刊".equals(second.getHkName());
        });
    }
}
