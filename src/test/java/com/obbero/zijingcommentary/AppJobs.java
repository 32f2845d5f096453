package com.obbero.zijingcommentary;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obbero.zijingcommentary.config.HttpConfig;
import com.teltavia.basecomponent.fragmentgenerator.GeneratorFragmentActivity;
import com.teltavia.dbcomponent.base.DBExtensionsKt;
import com.teltavia.dbcomponent.entity.ColumnInfoEntity;
import com.teltavia.dbcomponent.entity.UserEntity;
import com.teltavia.dbcomponent.extension.ObjectBoxExtensionsKt;
import com.teltavia.dbcomponent.manager.UserManager;
import com.xiaojinzi.component.impl.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.BackendStandIn;
import backend.BaseCoreEndpoints;
import backend.CircleEndpoints;
import backend.GovernanceEndpoints;
import backend.NewsListsMoreEndpoints;
import backend.ShellEndpoints;
import backend.SmallComponentsEndpoints;
import backend.UserLoginEndpoints;
import backend.WebVideoRadioEndpoints;

/** What the job tests share: the backend stand-in with every part's endpoints, a signed-in user, started screens. */
public final class AppJobs {

    private static final Duration AWAIT = Duration.ofSeconds(10);
    private static final Duration AWAIT_STEP = Duration.ofMillis(50);

    private AppJobs() {
    }

    /** The backend stand-in with all endpoints, and the app's base-URL settings pointed at it. */
    public static BackendStandIn backend() throws IOException {
        BackendStandIn backend = AppStarter.backend();
        UserLoginEndpoints.install(backend);
        ShellEndpoints.install(backend);
        WebVideoRadioEndpoints.install(backend);
        SmallComponentsEndpoints.install(backend);
        CircleEndpoints.install(backend);
        GovernanceEndpoints.install(backend);
        NewsListsMoreEndpoints.install(backend);
        BaseCoreEndpoints.install(backend);
        String bauhinia = backend.baseUrl(BackendStandIn.BAUHINIA);
        HttpConfig.INSTANCE.setGatewayUrl(backend.baseUrl(ShellEndpoints.GATEWAY));
        HttpConfig.INSTANCE.setUgcUrl(bauhinia);
        HttpConfig.INSTANCE.setZwyBaseUrl(backend.baseUrl(ShellEndpoints.ZWY));
        return backend;
    }

    /** The main frame built as the launcher starts it (no stored columns): the screen the jobs start from. */
    public static FragmentActivity mainFrame() throws IOException {
        backend();
        Class<FragmentActivity> main = AppStarter.appClass(AppStarter.MAIN_FRAME);
        FragmentActivity frame = Robolectric.buildActivity(main).setup().get();
        idle();
        // What the frame itself started is not what a job under test starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        return frame;
    }

    /** The main frame's first tab, the news tab (the program's F1 page), as the launcher opens it, once its view is made. */
    public static View newsTab(FragmentActivity main) {
        Fragment[] tab = new Fragment[1];
        await("the news tab is shown", () -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && tab[0].getView() != null);
        return tab[0].requireView();
    }

    /**
     * Stores a signed-in user (empty phone: signed in without a phone number), as a login does, with its token
     * given out by the backend stand-in as a sign-in answer gives it (so a start keeps the user).
     */
    public static UserEntity signIn(String token, String phone) {
        try {
            AppStarter.backend().tokenGiven(token);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        UserManager users = ObjectBoxExtensionsKt.user(DBExtensionsKt.getXHLDb());
        UserEntity user = users.getUnique();
        user.setToken(token);
        user.setTelephone(phone);
        user.setUserId("u-" + token);
        users.save();
        return user;
    }

    /** Signs the user out, as the app's logout does. */
    public static void signOut() {
        UserManager users = ObjectBoxExtensionsKt.user(DBExtensionsKt.getXHLDb());
        users.clearUserInfo(true);
    }

    /** Lets the main looper and the request threads run for a second. */
    public static void idle() {
        AppStarter.runUntil(() -> false, Duration.ofSeconds(1));
    }

    /** Runs the main looper until done, or fails after ten seconds, on the looper's clock and on the wall clock alike. */
    public static void await(String what, BooleanSupplier done) {
        long deadline = System.nanoTime() + AWAIT.toNanos();
        boolean met = AppStarter.runUntil(done, AWAIT);
        // The request threads answer in real time, and on a busy machine the looper's ten seconds pass long before ten
        // real ones: the looper goes on in steps until those have passed too.
        while (!met && System.nanoTime() < deadline) {
            met = AppStarter.runUntil(done, AWAIT_STEP);
        }
        if (!met) {
            try {
                throw new AssertionError(what + "; requests: " + AppStarter.backend().requests());
            } catch (IOException e) {
                throw new AssertionError(what, e);
            }
        }
    }

    /** The next Activity the app started, waiting for it. */
    public static Intent started() {
        Intent[] next = new Intent[1];
        await("an Activity is started", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next started Activity that is of type, waiting for it. */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        await(type.getSimpleName() + " is started", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Creates, starts and resumes the Activity that intent names, as the system does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        assertNotNull(intent.getComponent());
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What a list's adapter holds, as JSON (the items the screen lists). */
    public static String listed(androidx.recyclerview.widget.RecyclerView list) {
        if (!(list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter)) {
            return "";
        }
        return new com.google.gson.Gson().toJson(((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }

    /** The column host's page for a column of that template, as the program opens it (its route). */
    public static GeneratorFragmentActivity columnPage(String templateCode, String relateColumnId) {
        return columnPage(column(templateCode, relateColumnId));
    }

    /** A column of that template and related column id. */
    public static ColumnInfoEntity column(String templateCode, String relateColumnId) {
        ColumnInfoEntity column = new ColumnInfoEntity();
        column.setTemplateCode(templateCode);
        column.setRelateColumnId(relateColumnId);
        return column;
    }

    /** The column host's page for that column, as the program opens it (its route). */
    public static GeneratorFragmentActivity columnPage(ColumnInfoEntity column) {
        Router.with(RuntimeEnvironment.getApplication()).host("base").path("fragment_generator_activity")
                .putSerializable("columnInfo", column).navigate();
        return AppStarter.startNext(GeneratorFragmentActivity.class);
    }

    /** Whether the backend stand-in got a request at path (after the backend prefix). */
    public static boolean requested(BackendStandIn backend, String path) {
        return backend.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    /**
     * The row at position of a list, once the window has laid it out (no measure of its own): the row is
     * shown, as high as it is drawn, and starts inside the list's visible height. Fails when the list keeps
     * it below the screen (a row above it as high as the list) or has no such row. A size that a test
     * measured the list to itself does not count: the window lays the list out again first.
     */
    public static View rowOnScreen(RecyclerView list, int position) {
        View[] row = new View[1];
        list.requestLayout();
        await("row " + position + " of the list is on screen", () -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (list.isLayoutRequested() || !list.isShown() || list.getHeight() == 0 || holder == null || !holder.itemView.isShown()
                    || holder.itemView.getHeight() == 0) {
                return false;
            }
            Rect shown = new Rect();
            row[0] = holder.itemView;
            return holder.itemView.getGlobalVisibleRect(shown) && shown.height() > 0;
        });
        return row[0];
    }

    /**
     * Taps a view as a user does: waits until the window has laid it out, fails unless it is shown with a
     * width and a height (a control with no word or image is drawn 0 high or blank), then clicks it.
     */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        await("the view to tap is shown with a width and a height", () -> !view.isLayoutRequested() && view.isShown()
                && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** The first shown view under root (root itself first, then its children in order) that match accepts, or null. */
    public static View firstShown(View root, Predicate<View> match) {
        if (!root.isShown()) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = firstShown(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The colour that a placeholder image (a solid shape, or the shape a selector shows now) is drawn in,
     * so that a test can tell two states of a control apart (chosen or not, praised or not).
     */
    public static int shapeColour(Drawable drawable) {
        assertNotNull("no image", drawable);
        Drawable shown = drawable.getCurrent();
        assertTrue("not a shape: " + shown, shown instanceof GradientDrawable);
        ColorStateList colour = ((GradientDrawable) shown).getColor();
        assertNotNull("a shape with no colour", colour);
        return colour.getColorForState(shown.getState(), colour.getDefaultColor());
    }

    /**
     * Fails when another shown text of the same window is drawn over the text view that shows text
     * (their bounds on screen meet), or when no shown text view shows it.
     */
    public static TextView assertUncovered(View root, String text) {
        List<TextView> texts = new ArrayList<>();
        shownTexts(root.getRootView(), texts);
        TextView target = texts.stream().filter(t -> t.getText().toString().contains(text)).findFirst()
                .orElseThrow(() -> new AssertionError("no shown text \"" + text + "\""));
        Rect bounds = bounds(target);
        for (TextView other : texts) {
            if (other != target && Rect.intersects(bounds, bounds(other))) {
                throw new AssertionError("\"" + other.getText() + "\" " + bounds(other) + " covers \"" + target.getText() + "\" " + bounds);
            }
        }
        return target;
    }

    private static void shownTexts(View view, List<TextView> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** A view's place on screen, at least one pixel wide and high (an empty text line still takes its place). */
    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + Math.max(view.getWidth(), 1), at[1] + Math.max(view.getHeight(), 1));
    }
}
