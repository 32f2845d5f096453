package com.teltavia.onekeylogincomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbero.zijingcommentary.AppJobs;
import com.obbero.zijingcommentary.AppStarter;
import com.teltavia.usercomponent.ui.activity.UserCommentActivity;
import com.teltavia.usercomponent.ui.activity.UserInfoActivity2;
import com.teltavia.usercomponent.ui.activity.UserPraiseActivity;
import com.teltavia.usercomponent.ui.activity.WriteBreakNewsActivity;
import com.teltavia.usercomponent.ui.fragment.UserMessageNotificationFragment;
import com.xiaojinzi.component.impl.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import backend.BackendStandIn;

/** Part 10: the signed-in user's pages other than history, favourites and sign-in, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesJobsTest {

    @Test
    public void thePraisePageListsWhoPraisedTheSignedInUsersPosts() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        JsonObject praise = new JsonObject();
        praise.addProperty("id", 7);
        praise.addProperty("nickName", "邻居");
        praise.addProperty("content", "维港夜景");
        JsonArray praises = new JsonArray();
        praises.add(praise);
        backend.setData("praises", praises);
        AppJobs.signIn("tok-p", "13800138000");

        Router.with(RuntimeEnvironment.getApplication()).host("user").path("user.mypraiseactivity").navigate();
        UserPraiseActivity page = AppStarter.startNext(UserPraiseActivity.class);
        RecyclerView list = page.findViewById(com.teltavia.usercomponent.R.id.xHLRecyclerview);
        AppJobs.await("the praise is listed", () -> page.getMPraiseData().size() == 1);

        assertEquals("tok-p", backend.requests().stream().filter(r -> r.path.equals("praises.html"))
                .reduce((a, b) -> b).get().params().get("token"));
        AppStarter.runUntil(() -> false, Duration.ofMillis(300));
        assertTrue(AppStarter.visibleTexts(list).toString(), AppStarter.visibleTexts(list).contains("邻居"));
    }

    @Test
    public void theNotificationPageListsTheInteractionMessagesAndMarksThemAllRead() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        JsonArray messages = new JsonArray();
        for (String id : new String[] {"m1", "m2"}) {
            JsonObject message = new JsonObject();
            message.addProperty("id", id);
            message.addProperty("message", "回复了你" + id);
            message.addProperty("status", "0");
            messages.add(message);
        }
        backend.setData("messageNotifications", messages);
        AppJobs.signIn("tok-m", "13800138000");

        Router.with(RuntimeEnvironment.getApplication()).host("user").path("ACTIVITY_MESSAGE_NOTIFICATION").navigate();
        UserInfoActivity2 page = AppStarter.startNext(UserInfoActivity2.class);
        // The first tab holds the interaction messages (type 2).
        UserMessageNotificationFragment shown = page.getFragments().get(0);
        AppJobs.await("the messages are listed", () -> shown.isAdded() && shown.getAdapter().getData().size() == 2);
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("message/notification/getMessageList.html")
                && "2".equals(r.params().get("type"))));

        page.findViewById(com.teltavia.usercomponent.R.id.tvAllIsRead).performClick();
        AppJobs.await("the shown messages are read", () -> shown.getAdapter().getData().stream().allMatch(m -> "1".equals(m.getStatus())));
        assertEquals("2", backend.requests().stream().filter(r -> r.path.equals("message/notification/updateStatus.html"))
                .reduce((a, b) -> b).get().params().get("type"));
    }

    @Test
    public void aWrittenBreakNewsIsPostedWithItsContact() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        AppJobs.signIn("tok-b", "13800138000");
        Router.with(RuntimeEnvironment.getApplication()).host("user").path("WriteBreakNewsActivity").navigate();
        WriteBreakNewsActivity page = AppStarter.startNext(WriteBreakNewsActivity.class);
        ((EditText) page.findViewById(com.teltavia.usercomponent.R.id.edittext_content)).setText("路口积水");
        ((EditText) page.findViewById(com.teltavia.usercomponent.R.id.edittext_name)).setText("李先生");
        ((EditText) page.findViewById(com.teltavia.usercomponent.R.id.edittext_tel)).setText("13800138000");
        page.findViewById(com.teltavia.usercomponent.R.id.btn_release).performClick();

        AppJobs.await("the break news is posted", () -> AppJobs.requested(backend, "userDisclose/add.html"));
        Map<String, String> post = backend.requests().stream().filter(r -> r.path.equals("userDisclose/add.html"))
                .reduce((a, b) -> b).get().params();
        assertEquals("路口积水", post.get("content"));
        assertEquals("李先生", post.get("linkman"));
        assertEquals("13800138000", post.get("linkmanPhone"));
    }

    @Test
    public void theCommentsPageListsTheCommentsTheUserSentOnItsFirstTab() throws Exception {
        BackendStandIn backend = AppJobs.backend();
        JsonObject comment = new JsonObject();
        comment.addProperty("replyId", 3);
        comment.addProperty("userName", "读者");
        comment.addProperty("content", "说得好");
        JsonArray comments = new JsonArray();
        comments.add(comment);
        backend.setData("comments", comments);
        AppJobs.signIn("tok-c", "13800138000");

        Router.with(RuntimeEnvironment.getApplication()).host("user").path("user.mycommentactivity").navigate();
        UserCommentActivity page = AppStarter.startNext(UserCommentActivity.class);
        AppJobs.await("the sent comment is shown", () -> AppStarter.visibleTexts(page.getWindow().getDecorView()).contains("说得好"));
        assertTrue(backend.requests().stream().anyMatch(r -> r.path.equals("my/comments.html") && "1".equals(r.params().get("type"))));
    }
}
