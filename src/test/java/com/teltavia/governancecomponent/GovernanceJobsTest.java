/*
 * Drives the governance screens of the app the way a user would, under Robolectric, and checks
 * what the backend recorded or what each screen shows or hands back. Before each test, setUp takes
 * the main frame and the backend from AppJobs. The main frame hosts the Router calls and any
 * fragments or lists that a test adds, and the backend's data and request log are what most
 * assertions read. The backend keeps its state across tests, so a test that counts requests first
 * notes how many were already logged. The ask helper depends on a fixed order: areas load, then
 * labels load, then an area is picked, then a label, then the question is sent.
 */
package com.teltavia.governancecomponent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.basecomponent.fragmentgenerator.ColumnsFragmentGenerator;
import com.teltavia.basecomponent.service.governance.GovernanceComponentService;
import com.teltavia.basecomponent.view.widget.XCFlowLayout;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.teltavia.governancecomponent.activity.GovStatusAndAreaActivity;
import com.teltavia.governancecomponent.activity.GovernanceContactInformationActivity;
import com.teltavia.governancecomponent.activity.MemberSelectionActivity;
import com.teltavia.governancecomponent.activity.PublishGovernanceActivity;
import com.teltavia.governancecomponent.config.GovernanceComponentConfigs;
import com.xiaojinzi.component.impl.Router;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import kotlin.Unit;

/** The governance (问政) list and asking a question, from where the program starts them. */
@RunWith(RobolectricTestRunner.class)
public class GovernanceJobsTest {
    @org.junit.Rule public final com.obbero.zijingcommentary.ClosesTheAppAfterEachTest closesTheApp = new com.obbero.zijingcommentary.ClosesTheAppAfterEachTest();

    /**
     * The main frame is the host that Router routes start from, and the activity whose content
     * view takes the fragments and lists that some tests add.
     */
    private FragmentActivity main;
    /**
     * Holds the backend's data sets ("wzItems", "wzUploads", "wzCommittee") and its log of
     * requests. Tests read both and write the data sets.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Reassigned before each test, so no test gets a frame that belongs to an earlier one.
        main = AppJobs.mainFrame();
        backend = AppJobs.backend();
    }

    @Test
    public void theGovernanceColumnListsTheReviewedQuestions() {
        ColumnInfoEntity column = new ColumnInfoEntity();
        // The template code alone decides which page the generator returns. Every other argument
        // is left null.
        column.setTemplateCode("POLITICS_PLF");
        Fragment page = ColumnsFragmentGenerator.INSTANCE.get(column, null, null);
        // commitNow attaches the fragment at once, so the requireView call below already finds its
        // view.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.requireView().findViewById(R.id.gov_main_rc);
        // Waits for the first question only. By the time it shows, the list has loaded, so the
        // second question is checked directly.
        AppJobs.await("the questions are listed", () -> shows(list, "湾仔路灯不亮"));
        assertTrue(shows(list, "九龙巴士站缺少遮雨棚"));
    }

    /** Whether a row of the list shows text, scrolling through the list (the header rows come first). */
    private static boolean shows(RecyclerView list, String text) {
        // Walks from the last position back to 0, scrolling to each one and returning at the first
        // row that shows the text. With 5 items it visits 4, 3, 2, 1, 0. With an empty adapter the
        // loop never runs.
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            list.scrollToPosition(i);
            AppStarter.runUntil(() -> true, java.time.Duration.ZERO);
            // Exact 1080×1920 specs followed by a layout place the rows at the scrolled position,
            // so visibleTexts can read them.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            if (AppStarter.visibleTexts(list).contains(text)) {
                return true;
            }
        }
        // Reached only when no position showed the text.
        return false;
    }

    private PublishGovernanceActivity openPublish() {
        // forward(null) starts the route with no callback. The activity it asked for is then taken
        // from the started intents and launched.
        Router.with(main).host("governance").path("PublishGovernanceActivity").forward(null);
        return AppJobs.launch(AppJobs.started(PublishGovernanceActivity.class));
    }

    /** Fills the question form as the user does (the first area, the label at that place, title, content) and sends it. */
    private static void ask(PublishGovernanceActivity page, int label, String title, String content) {
        XCFlowLayout labels = page.findViewById(R.id.xcflowlayout);
        // The area list must be filled before the area option is tapped, or the pop-up would have
        // no row 0 to pick.
        AppJobs.await("the areas are loaded", () -> !page.getAreaDatas().isEmpty());
        // The first labels come before the pick: a later answer would add them beside the area's.
        AppJobs.await("the labels are loaded", () -> labels.getChildCount() == 2);

        // The user picks the first area; that reloads the labels, and then picks a label. (The area row is
        // picked through the adapter's listener, as the pop-up list calls it.)
        AppJobs.tap(page.findViewById(R.id.areaOptionBg));
        // The pop-up's list is reached through the page's area pop-up. Its adapter's click
        // listener is then called with position 0, as a tap on the first row would call it.
        RecyclerView areas = page.getAreaPop().getContentView().findViewById(R.id.publish_gov_pop_rc);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) areas.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, areas, 0);
        // Picking an area reloads the labels. Waiting for two children again means the label index
        // passed in (0 or 1) points at a label of the picked area.
        AppJobs.await("the labels are shown", () -> labels.getChildCount() == 2);
        // label is a child index: the tests pass 1 for the second label and 0 for the first.
        AppJobs.tap(labels.getChildAt(label));
        ((EditText) page.findViewById(R.id.politics_issue_et_tg)).setText(title);
        ((EditText) page.findViewById(R.id.contentDesEt)).setText(content);
        AppJobs.tap(page.findViewById(R.id.commitTv));
        // The notice path runs only while the config flag is set. The picture test sets it and
        // then clears it in a finally block.
        if (GovernanceComponentConfigs.INSTANCE.getIS_SHOW_PUBLISH_PRIVACY()) {
            // The first send that passes the checks shows the asking notice instead; 知道了 closes it, the next send goes.
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice.isShowing());
            TextView gotIt = notice.findViewById(R.id.tv_gotit);
            assertEquals("知道了", gotIt.getText().toString());
            // Moves the window into the display before the tap, so the button is tapped at a place
            // inside the screen.
            keepOnScreen(notice);
            AppJobs.tap(gotIt);
            assertFalse(notice.isShowing());
            AppJobs.tap(page.findViewById(R.id.commitTv));
        }
        // A finishing form is the only sign of a saved question that the helper waits for. Later
        // checks read the saved data from the backend.
        AppJobs.await("the form closes after saving", page::isFinishing);
    }

    /**
     * Places a dialog window as a device's window manager does: the notice asks for a y offset of a whole
     * display height (to rise from the bottom), which a device clamps so that the window ends at the
     * display's bottom, while the host lays it out below the display, 0 wide.
     */
    private static void keepOnScreen(Dialog dialog) {
        // Runs pending work first, so the decor view has its measured height before the offset is
        // worked out.
        AppJobs.idle();
        android.view.WindowManager.LayoutParams at = dialog.getWindow().getAttributes();
        int display = dialog.getContext().getResources().getDisplayMetrics().heightPixels;
        // Clamps y to the gap that centring leaves, and never below 0. With a 1920 display, a 600
        // high decor and y = 1920: min(1920, max(0, 660)) = 660. A decor taller than the display
        // gives 0.
        at.y = Math.min(at.y, Math.max(0, (display - dialog.getWindow().getDecorView().getHeight()) / 2));
        dialog.getWindow().setAttributes(at);
    }

    @Test
    public void aSignedInUsersQuestionIsSentWithItsAreaAndLabelAndPicture() throws Exception {
        // The token signed in here is the one that the saved question must carry.
        AppJobs.signIn("t-gov", "13800000012");
        PublishGovernanceActivity page = openPublish();
        byte[] picture = addPicture(page);
        // This app build shows the asking notice before the first question is sent.
        GovernanceComponentConfigs.INSTANCE.setIS_SHOW_PUBLISH_PRIVACY(true);
        try {
            ask(page, 1, "铜锣湾垃圾桶满溢", "记利佐治街垃圾桶两天没清理");
        } finally {
            GovernanceComponentConfigs.INSTANCE.setIS_SHOW_PUBLISH_PRIVACY(false);
        }
        JsonObject saved = null;
        // Keeps the last item whose title matches. If none matches, saved stays null and the next
        // line fails the test.
        for (JsonElement item : backend.data("wzItems").getAsJsonArray()) {
            if ("铜锣湾垃圾桶满溢".equals(item.getAsJsonObject().get("title").getAsString())) {
                saved = item.getAsJsonObject();
            }
        }
        assertEquals("t-gov", saved.get("token").getAsString());
        // ask always picks area row 0, so the first area's code is expected. Label index 1 gives
        // the second label's id.
        assertEquals("r-1", saved.get("regionCode").getAsString());
        assertEquals("l-2", saved.get("labelId").getAsString());
        // The picture went to the store that the upload settings named, and its address with the question.
        String photo = saved.get("photos").getAsString();
        // The question's photos value is the key of the picture's entry in the uploads data, whose
        // content is Base64.
        JsonObject stored = backend.data("wzUploads").getAsJsonObject().getAsJsonObject(photo);
        assertArrayEquals(picture, java.util.Base64.getDecoder().decode(stored.get("content").getAsString()));
    }

    /**
     * Adds a picture to the question as the user does: the add-picture box, 从相册选择 in the choice that
     * opens, and a picture file as the system picker's answer. Returns the picture's bytes.
     */
    private static byte[] addPicture(PublishGovernanceActivity page) throws java.io.IOException {
        // Grants the storage permissions to the application before the add-picture box is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView pictures = page.findViewById(R.id.rvImageList);
        // The picture list stays hidden until a picture has been added.
        assertFalse(pictures.isShown());
        AppJobs.tap(page.findViewById(R.id.ll_photo_add));

        // A one-slot array lets the lambda below store the fragment it finds, since a lambda can't
        // assign a local variable.
        DialogFragment[] choice = new DialogFragment[1];
        // The fragment counts as shown only once it is found by its tag and its view has been
        // created.
        AppJobs.await("the picture choice is shown", () -> (choice[0] = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag("BottomChoiceDialogFragment")) != null && choice[0].getView() != null);
        View album = AppJobs.firstShown(choice[0].getView(),
                v -> v instanceof TextView && "从相册选择".equals(((TextView) v).getText().toString()));
        AppJobs.tap(album);

        // The system picker, started for its result (the screens started before it are passed over).
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        // Each call takes the next intent that was started for a result. Any that are not
        // GET_CONTENT are dropped, and the wait goes on until the picker's intent comes.
        AppJobs.await("the picture picker is started", () -> {
            pick[0] = shadowOf(page).getNextStartedActivityForResult();
            return pick[0] != null && Intent.ACTION_GET_CONTENT.equals(pick[0].intent.getAction());
        });
        assertEquals("image/*", pick[0].intent.getType());
        // An 8×6 PNG of a single colour is written to the cache. Its bytes, read back at the end,
        // are what the upload must hold.
        java.io.File file = new java.io.File(page.getCacheDir(), "bus-stop.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 6, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picker's answer to the intent that started it: RESULT_OK, with the file's
        // URI as the data.
        shadowOf(page).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));

        // The picture is listed in place of the add boxes, beside the add-more entry.
        AppJobs.await("the picture is listed", () -> pictures.isShown() && pictures.getAdapter() != null
                && pictures.getAdapter().getItemCount() == 2);
        assertFalse(page.findViewById(R.id.ll_send_image_video).isShown());
        // Waits until row 0 has been laid out with a visible image of non-zero height, and no
        // layout is still pending.
        AppJobs.await("the picture is drawn", () -> {
            RecyclerView.ViewHolder row = pictures.findViewHolderForAdapterPosition(0);
            View image = row == null ? null : row.itemView.findViewById(R.id.image);
            return image != null && !pictures.isLayoutRequested() && image.isShown() && image.getHeight() > 0;
        });
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    /** The user info fields that the form is opened with show as inputs, and what the user types in them goes with the question. */
    @Test
    public void theUserInfoTypedInTheFormsOwnFieldsIsSentWithTheQuestion() {
        AppJobs.signIn("t-gov", "13800000012");
        // The request log outlives the test, so only the requests after this count are looked at.
        int before = backend.requests().size();
        // Two fields are passed as JSON, ids f-1 and f-2. The form shows each one as an input
        // whose hint is 请输入 followed by the field's name.
        Router.with(main).host("governance").path("PublishGovernanceActivity").putString("PublishGovernanceActivity.CollectUserInfo",
                "[{\"id\": \"f-1\", \"name\": \"姓名\"}, {\"id\": \"f-2\", \"name\": \"住址\"}]").forward(null);
        PublishGovernanceActivity page = AppJobs.launch(AppJobs.started(PublishGovernanceActivity.class));
        View screen = page.getWindow().getDecorView();
        ((EditText) AppJobs.firstShown(screen, v -> v instanceof EditText && "请输入姓名".equals(String.valueOf(((EditText) v).getHint())))).setText("陈大文");
        ((EditText) AppJobs.firstShown(screen, v -> v instanceof EditText && "请输入住址".equals(String.valueOf(((EditText) v).getHint())))).setText("湾仔道1号");
        ask(page, 1, "湾仔街市天花渗水", "街市二楼天花漏水三天");

        // Takes the first save request after the noted count and reads its parameters.
        java.util.Map<String, String> sent = backend.requests().stream().skip(before)
                .filter(r -> r.path.equals("wz/save.html")).findFirst().get().params();
        // Ids and typed values are each joined with commas, in the order of the fields: f-1 then
        // f-2, 陈大文 then 湾仔道1号.
        assertEquals("f-1,f-2", sent.get("collectIds"));
        assertEquals("陈大文,湾仔道1号", sent.get("collectValues"));
    }

    @Test
    public void theAskerSendsAFollowUpToTheirQuestion() {
        AppJobs.signIn("t-other", "13800000014");
        // Gson builds the question entity from JSON with id wz-1. It is cast to Serializable for
        // putSerializable, and TYPE 2 opens the form for a follow-up.
        Object question = new com.google.gson.Gson().fromJson(
                "{\"id\": \"wz-1\", \"title\": \"湾仔路灯不亮\", \"corrNews\": {\"id\": \"wz-1\"}}",
                com.teltavia.governancecomponent.entity.WZItemEntity.class);
        Router.with(main).host("governance").path("PublishGovernanceActivity")
                .putSerializable("politicsHomeVo", (java.io.Serializable) question).putInt("TYPE", 2).forward(null);
        PublishGovernanceActivity page = AppJobs.launch(AppJobs.started(PublishGovernanceActivity.class));
        EditText title = page.findViewById(R.id.politics_issue_et_tg);
        // The title is typed only if the form did not fill it from the question that was passed
        // in.
        if (title.getText().length() == 0) {
            title.setText("湾仔路灯不亮");
        }
        ((EditText) page.findViewById(R.id.contentDesEt)).setText("一周了还没修好");
        AppJobs.tap(page.findViewById(R.id.commitTv));

        AppJobs.await("the form closes once the follow-up is sent", page::isFinishing);
        // Finds item wz-1 in the backend's data. The follow-up must be the first entry of its asks
        // array.
        JsonObject asked = java.util.stream.StreamSupport.stream(backend.data("wzItems").getAsJsonArray().spliterator(), false)
                .map(JsonElement::getAsJsonObject).filter(q -> q.get("id").getAsString().equals("wz-1")).findFirst().get();
        assertEquals("一周了还没修好", asked.getAsJsonArray("asks").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aQuestionWithoutAnAreaIsNotSent() {
        AppJobs.signIn("t-gov", "13800000012");
        // The stand-in lives through the run: only this test's requests count.
        int before = backend.requests().size();
        PublishGovernanceActivity page = openPublish();
        ((EditText) page.findViewById(R.id.politics_issue_et_tg)).setText("标题");
        ((EditText) page.findViewById(R.id.contentDesEt)).setText("内容");
        AppJobs.tap(page.findViewById(R.id.commitTv));
        // Lets any work queued by the tap run before the log is checked, so a late save request
        // would still be seen.
        AppJobs.idle();

        assertFalse(backend.requests().stream().skip(before).anyMatch(r -> r.path.equals("wz/save.html")));
        // The send button can still be clicked after the refused send.
        assertTrue(page.findViewById(R.id.commitTv).isClickable());
    }

    @Test
    public void theDepartmentsTabListsTheDepartmentsAndADepartmentsPageItsQuestions() {
        Router.with(main).host("governance").path("GovernanceFaceToFaceActivity").forward(null);
        com.teltavia.governancecomponent.activity.GovernanceFaceToFaceActivity page =
                AppJobs.launch(AppJobs.started(com.teltavia.governancecomponent.activity.GovernanceFaceToFaceActivity.class));
        // Opens the departments tab. 运输署 showing marks the department list as loaded.
        AppJobs.tap(page.findViewById(R.id.governance_facetoface_tv_county));
        AppJobs.await("the departments are listed", () -> AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("运输署"));
        // Climbs from the matching text to its list row, whose height must be positive, meaning
        // the row is laid out.
        View row = rowShowing(page.getWindow().getDecorView(), "路政署");
        assertTrue(row.getHeight() > 0);
        // A person's name must not show: the tab lists departments only.
        assertFalse(AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("陈区长"));

        AppJobs.tap(row);
        com.teltavia.governancecomponent.activity.GovernanceFaceToFaceDetailActivity detail =
                AppJobs.launch(AppJobs.started(com.teltavia.governancecomponent.activity.GovernanceFaceToFaceDetailActivity.class));
        // 问政数：1 is the department's question count that the header shows.
        AppJobs.await("the header shows the department", () -> AppStarter.visibleTexts(detail.getWindow().getDecorView()).contains("问政数：1"));
        assertTrue(AppStarter.visibleTexts(detail.getWindow().getDecorView()).contains("路政署"));
        RecyclerView list = detail.findViewById(R.id.gov_main_rc);
        AppJobs.await("the department's questions are listed", () -> list.getAdapter() != null && shows(list, "湾仔路灯不亮"));
        // A question of another department must not be in this department's list.
        assertFalse(shows(list, "九龙巴士站缺少遮雨棚"));

        // A question asked from the department's page is, once reviewed, on that page and in its count.
        AppJobs.signIn("t-gov", "13800000012");
        AppJobs.tap(detail.findViewById(R.id.img_main_governance_release));
        // Label index 0 picks the first label this time.
        ask(AppJobs.launch(AppJobs.started(PublishGovernanceActivity.class)), 0, "皇后大道坑洼未补", "中环段路面坑洼一周");
        // The new question is given status "1", which this test uses as reviewed. The changed
        // array is then written back to the backend.
        com.google.gson.JsonArray items = backend.data("wzItems").getAsJsonArray();
        for (JsonElement item : items) {
            if ("皇后大道坑洼未补".equals(item.getAsJsonObject().get("title").getAsString())) {
                item.getAsJsonObject().addProperty("status", "1");
            }
        }
        backend.setData("wzItems", items);
        // Relaunching the detail page with its first intent loads the count and the list again
        // from the backend.
        com.teltavia.governancecomponent.activity.GovernanceFaceToFaceDetailActivity again = AppJobs.launch(detail.getIntent());
        AppJobs.await("the count holds the new question", () -> AppStarter.visibleTexts(again.getWindow().getDecorView()).contains("问政数：2"));
        RecyclerView againList = again.findViewById(R.id.gov_main_rc);
        AppJobs.await("the new question is listed", () -> againList.getAdapter() != null && shows(againList, "皇后大道坑洼未补"));
    }

    /** A second search of the departments lists the department that it names. */
    @Test
    public void aSecondSearchOfTheDepartmentsListsTheOneItNames() {
        Router.with(main).host("governance").path("GovernanceFaceToFaceActivity").forward(null);
        View screen = AppJobs.launch(AppJobs.started(com.teltavia.governancecomponent.activity.GovernanceFaceToFaceActivity.class))
                .getWindow().getDecorView();
        AppJobs.tap(screen.findViewById(R.id.governance_facetoface_tv_county));
        AppJobs.await("the departments are listed", () -> AppStarter.visibleTexts(screen).contains("运输署"));
        // The search field is found among the shown views by its id.
        EditText search = (EditText) AppJobs.firstShown(screen, v -> v.getId() == R.id.etSearchGovernance);
        search.setText("署");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppJobs.idle();
        assertTrue(AppStarter.visibleTexts(screen).contains("路政署"));

        // A narrower term: only departments whose name holds 路政 may stay listed.
        search.setText("路政");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AppJobs.await("only the named department is listed", () -> AppStarter.visibleTexts(screen).contains("路政署")
                && !AppStarter.visibleTexts(screen).contains("运输署"));
    }

    /** The departments tab comes back listing the departments when the device turns. */
    @Test
    public void theDepartmentsTabStillListsTheDepartmentsAfterTheDeviceTurns() {
        Router.with(main).host("governance").path("GovernanceFaceToFaceActivity").forward(null);
        // A controller is built instead of using AppJobs.launch, because only a controller can
        // recreate the activity below.
        org.robolectric.android.controller.ActivityController<com.teltavia.governancecomponent.activity.GovernanceFaceToFaceActivity> screen =
                org.robolectric.Robolectric.buildActivity(com.teltavia.governancecomponent.activity.GovernanceFaceToFaceActivity.class,
                        AppJobs.started(com.teltavia.governancecomponent.activity.GovernanceFaceToFaceActivity.class)).setup();
        AppJobs.tap(screen.get().findViewById(R.id.governance_facetoface_tv_county));
        AppJobs.await("the departments are listed", () -> AppStarter.visibleTexts(screen.get().getWindow().getDecorView()).contains("运输署"));

        // recreate rebuilds the activity as a configuration change would. The tab is tapped again
        // on the new instance.
        screen.recreate();
        AppJobs.tap(screen.get().findViewById(R.id.governance_facetoface_tv_county));
        AppJobs.await("the departments are listed after the turn", () -> {
            java.util.List<String> texts = AppStarter.visibleTexts(screen.get().getWindow().getDecorView());
            return texts.contains("运输署") && !texts.contains("陈区长");
        });
    }

    /** The list row (the child of a RecyclerView) that shows text. */
    private static View rowShowing(View root, String text) {
        // Only an exact text match counts. From there the parents are climbed until one is a
        // RecyclerView, so the text must sit inside a list row.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            View row = root;
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row;
        }
        // Depth-first search over the children. The instanceof check in the loop condition ends
        // the loop at once for views that are not groups.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = rowShowing(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // null when no view under root shows the text.
        return null;
    }

    @Test
    public void aCommitteeMembersRepliesPageListsTheQuestionsSentToThem() {
        com.google.gson.JsonArray items = backend.data("wzItems").getAsJsonArray();
        // Two questions sent to member t-member: status 2 is expected on the page and status 7 is
        // not.
        for (String[] q : new String[][] {{"wz-m1", "2", "屋邨电梯常坏"}, {"wz-m2", "7", "已办结的诉求"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("id", q[0]);
            item.addProperty("token", "t-resident");
            item.addProperty("committeeToken", "t-member");
            item.addProperty("status", q[1]);
            item.addProperty("title", q[2]);
            item.addProperty("createTimeObj", "2026-01-02 10:00:00");
            items.add(item);
        }
        backend.setData("wzItems", items);
        com.google.gson.JsonArray committee = new com.google.gson.JsonArray();
        committee.add("t-member");
        // Lists t-member as a committee member, and the member then signs in with that token.
        backend.setData("wzCommittee", committee);
        AppJobs.signIn("t-member", "13800000013");

        Router.with(main).host("governance").path("CommitteeReplyActivity").forward(null);
        android.app.Activity page = AppJobs.launch(AppJobs.started(com.teltavia.governancecomponent.activity.CommitteeReplyActivity.class));
        AppJobs.await("the open question is listed", () -> AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("屋邨电梯常坏"));
        assertFalse(AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("已办结的诉求"));
    }

    /** The member filter (the committee page's 筛选委员) shows the passed-in member chosen; reset clears it, confirm returns the chosen ones. */
    @Test
    public void theMemberFilterResetsAndReturnsTheChosenMembers() {
        // Passes c-2 as the code already chosen. The route opens the member selection page.
        Router.with(main).host("governance").path("CommitteeActivity").putString("committeeCodeString", "c-2").forward(null);
        MemberSelectionActivity page = AppJobs.launch(AppJobs.started(MemberSelectionActivity.class));
        RecyclerView list = page.findViewById(R.id.rc_filter);
        AppJobs.await("the members are listed", () -> list.getAdapter().getItemCount() == 2);
        TextView first = AppJobs.rowOnScreen(list, 0).findViewById(R.id.name);
        TextView second = AppJobs.rowOnScreen(list, 1).findViewById(R.id.name);
        assertEquals("李委员", first.getText().toString());
        // The first row is taken as unchosen. The second row, for c-2, must be drawn in a
        // different colour.
        int unchosen = AppJobs.shapeColour(first.getBackground());
        assertNotEquals(unchosen, AppJobs.shapeColour(second.getBackground()));

        TextView reset = page.findViewById(R.id.tv_reset_filtering);
        assertEquals("重置", reset.getText().toString());
        AppJobs.tap(reset);
        // The row is looked up again after the reset, so the check reads the view the list now
        // holds for position 1.
        second = AppJobs.rowOnScreen(list, 1).findViewById(R.id.name);
        assertEquals(unchosen, AppJobs.shapeColour(second.getBackground()));

        // Choosing the first member afterwards means confirm must hand back c-1.
        AppJobs.tap(AppJobs.rowOnScreen(list, 0).findViewById(R.id.name));
        TextView confirm = page.findViewById(R.id.tv_confirm_submission);
        assertEquals("确定", confirm.getText().toString());
        AppJobs.tap(confirm);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("c-1", result.getStringExtra("areaCode"));
    }

    /** The contact page (the question form's route for a user with no phone on record): 完成 refuses an empty field and hands back the typed contact. */
    @Test
    public void theContactPageRefusesAnEmptyFieldAndHandsBackTheTypedContact() {
        Router.with(main).host("governance").path("GovernanceContactInformationActivity").forward(null);
        GovernanceContactInformationActivity page = AppJobs.launch(AppJobs.started(GovernanceContactInformationActivity.class));
        TextView finish = page.findViewById(R.id.politics_contact_finish);
        assertEquals("完成", finish.getText().toString());
        AppJobs.tap(finish);
        // The condition never holds, so this runs the full 200 ms, giving the toast time to show.
        AppStarter.runUntil(() -> false, java.time.Duration.ofMillis(200));
        assertEquals("请输入您的联系方式", AppStarter.latestToast());
        assertFalse(page.isFinishing());

        EditText field = page.findViewById(R.id.politics_issue_et_describe);
        AppJobs.tap(field);
        // The spaces around the number are not in the returned contact, which is checked as
        // 13900001111.
        field.setText(" 13900001111 ");
        AppJobs.tap(finish);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("13900001111", shadowOf(page).getResultIntent().getStringExtra("connectPhone"));
    }

    /** The status and area choice (the governance header's route): the area tapped in the stand-in's list comes back with 确定. */
    @Test
    public void theStatusAndAreaChoiceHandsBackTheChosenArea() {
        Router.with(main).host("governance").path("GovStatusAndAreaActivity").forward(null);
        GovStatusAndAreaActivity page = AppJobs.launch(AppJobs.started(GovStatusAndAreaActivity.class));
        RecyclerView areas = page.findViewById(R.id.rc_area);
        AppJobs.await("the areas are listed", () -> areas.getAdapter().getItemCount() == 2);
        // Row 1 is 油尖旺区. Tapping it and confirming must hand back its code, r-2.
        TextView area = AppJobs.rowOnScreen(areas, 1).findViewById(R.id.name);
        assertEquals("油尖旺区", area.getText().toString());
        AppJobs.tap(area);

        TextView confirm = page.findViewById(R.id.tv_commit);
        assertEquals("确定", confirm.getText().toString());
        AppJobs.tap(confirm);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("r-2", shadowOf(page).getResultIntent().getStringExtra("areaCode"));
    }

    /** The grade dialog that a replied question's 评分 opens through the governance service: the tapped star and those before it are drawn apart from the rest. */
    @Test
    public void theGradeDialogDrawsTheChosenStarsApart() {
        // Opens the dialog for question wz-1. The callback returns Unit because it is a Kotlin
        // function type.
        ServiceManager.get(GovernanceComponentService.class).openPoliticsAffairsGradeDialog("wz-1", () -> Unit.INSTANCE);
        View[] dialog = new View[1];
        // The dialog counts as shown once the top activity's screen holds the third star.
        AppJobs.await("the grade dialog is shown", () -> (dialog[0] = shownWith(R.id.img3)) != null);
        ImageView[] stars = new ImageView[5];
        int[] ids = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
        for (int i = 0; i < 5; i++) {
            stars[i] = dialog[0].findViewById(ids[i]);
        }
        // Before any tap, every star is drawn in the first star's colour.
        int unchosen = AppJobs.shapeColour(stars[0].getDrawable());
        for (ImageView star : stars) {
            assertEquals(unchosen, AppJobs.shapeColour(star.getDrawable()));
        }

        // Tapping the third star (index 2) gives stars 0 to 2 the chosen colour and leaves stars 3
        // and 4 unchosen.
        AppJobs.tap(stars[2]);
        int chosen = AppJobs.shapeColour(stars[0].getDrawable());
        assertNotEquals(unchosen, chosen);
        assertEquals(chosen, AppJobs.shapeColour(stars[1].getDrawable()));
        assertEquals(chosen, AppJobs.shapeColour(stars[2].getDrawable()));
        assertEquals(unchosen, AppJobs.shapeColour(stars[3].getDrawable()));
        assertEquals(unchosen, AppJobs.shapeColour(stars[4].getDrawable()));
    }

    /** The screen of DialogX's top Activity, where it lays its dialogs, when it holds a view with that id, or null. */
    private static View shownWith(int id) {
        // Looks in the decor view of the top Activity that DialogX reports, and returns that root
        // rather than the found view.
        View root = com.kongzue.dialogx.interfaces.BaseDialog.getTopActivity().getWindow().getDecorView();
        return root.findViewById(id) != null ? root : null;
    }

    /** A recommended column's "more", shown in a list through the governance service, opens that column's news list. */
    @Test
    public void aRecommendedColumnsMoreOpensThatColumnsNewsList() {
        com.teltavia.basecomponent.entity.http.NewsListEntity<Object> section = new com.teltavia.basecomponent.entity.http.NewsListEntity<>();
        // The item type makes the adapter draw the governance news section. The column id and name
        // must reach the opened list.
        section.setRcItemType(com.teltavia.basecomponent.config.ProviderItemTypeConfigs.GovernanceComponent.ASK_GOV_NEWS);
        section.setColumnId("11");
        section.setColumnName("问政要闻");
        com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter<com.teltavia.basecomponent.base.XHLMultiRcItemEntity> adapter =
                new com.teltavia.basecomponent.adapter.AllProviderMultiRcAdapter<>(true, null, null);
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(main));
        list.setAdapter(adapter);
        ((android.view.ViewGroup) main.findViewById(android.R.id.content)).addView(list);
        adapter.setNewInstance(new java.util.ArrayList<>(java.util.List.of(section)));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Taps the section's "more" in row 0.
        AppJobs.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvMore));
        android.content.Intent page = AppJobs.started(com.teltavia.newscomponent.activity.NewsListActivity.class);
        // The news list gets the column id as DATA and the column name as TITLE.
        assertEquals("11", page.getStringExtra("DATA"));
        assertEquals("问政要闻", page.getStringExtra("TITLE"));
    }
}
