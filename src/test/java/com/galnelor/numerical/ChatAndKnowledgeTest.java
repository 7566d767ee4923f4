/*
 * Robolectric tests that drive the AI doctor chat and the health-knowledge list through real
 * activities, with the `server` field recording each chat as a map holding its question and
 * answer. Each chat test opens `AskQuestionActivity` from an intent with "doctor" and "question"
 * extras and types through `send`. It reads the chat's recycler rows through `row` and `rowText`,
 * which idle briefly so the holders are bound. The daily count in `AppPreferences` is checked
 * after each send, stop and retry, so the tests pin down when a question is counted and when the
 * count is given back. The last test follows a knowledge row to its article screen.
 */
package com.galnelor.numerical;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnelor.numerical.activities.AiChatActivity;
import com.galnelor.numerical.activities.AskQuestionActivity;
import com.galnelor.numerical.activities.NewsInfoActivity;
import com.galnelor.numerical.activities.RealTimeInfoActivity;
import com.galnelor.numerical.bean.NewsInfo;
import com.galnelor.numerical.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The AI doctor chat, and the health-knowledge list and article. */
public class ChatAndKnowledgeTest extends AppTest {

    /**
     * Opening the home screen marks the chat as opened today. The first doctor's button starts the
     * chat with doctor 1 and question -1, the value the later tests also use for a typed question.
     * The -9 defaults make a missing extra fail the check instead of matching.
     */
    @Test
    public void aiDoctorAnswersTheQuestionSentToTheServer() {
        AiChatActivity home = launch(AiChatActivity.class).get();
        assertTrue(AppPreferences.getInstance().wasChatGptOpenedToday());
        home.findViewById(R.id.doctor1).performClick();
        Intent intent = waitForStarted(AskQuestionActivity.class);
        assertEquals(1, intent.getIntExtra("doctor", -9));
        assertEquals(-1, intent.getIntExtra("question", -9));

        AskQuestionActivity chat = launch(AskQuestionActivity.class, intent).get();
        // Snapshot of the shared chat list, so the wait and the lookup only see the chat this test
        // causes, not ones recorded earlier.
        int asked = server.chats.size();
        send(chat, "Is 150/95 mmHg too high?");
        waitFor(() -> server.chats.size() > asked);
        Map<String, Object> got = server.chats.get(asked);
        assertEquals("Is 150/95 mmHg too high?", got.get("question"));
        // Rows: the doctor's greeting, the question, the answer.
        waitFor(() -> got.get("answer").equals(rowText(chat, 2, R.id.content)));
        // The answer row is labelled with the chosen doctor's name and shows the copy-or-share
        // control.
        assertEquals("Emily", rowText(chat, 2, R.id.name));
        assertEquals(View.VISIBLE, row(chat, 2).findViewById(R.id.copyOrShare).getVisibility());
        // One question answered by the server adds exactly one to the daily count.
        assertEquals(1, AppPreferences.getInstance().getChatGptCount());
    }

    /**
     * Tapping the `question2` button starts the chat with doctor 0. Its rows come from the
     * `question_3` and `answer_3` strings. The unchanged server list and the zero count show that
     * a preset question uses neither the server nor the daily count.
     */
    @Test
    public void presetQuestionIsAnsweredOnTheDeviceWithoutAskingTheServer() {
        AiChatActivity home = launch(AiChatActivity.class).get();
        home.findViewById(R.id.question2).performClick();
        Intent intent = waitForStarted(AskQuestionActivity.class);
        assertEquals(0, intent.getIntExtra("doctor", -9));

        int asked = server.chats.size();
        AskQuestionActivity chat = launch(AskQuestionActivity.class, intent).get();
        // A fixed idle rather than a `waitFor`, because the claim is that nothing reaches the
        // server, so there is no event to wait on.
        idle(500);
        assertEquals(chat.getString(R.string.question_3), rowText(chat, 1, R.id.content));
        assertEquals(chat.getString(R.string.answer_3), rowText(chat, 2, R.id.content));
        assertEquals("Sarah", rowText(chat, 2, R.id.name));
        assertEquals(asked, server.chats.size());
        assertEquals(0, AppPreferences.getInstance().getChatGptCount());
    }

    /**
     * A past date with a count of 5 is seeded straight into the preferences. After one send the
     * count is 1, not 6, so a stored date other than today restarts the count.
     */
    @Test
    public void dailyCounterStartsEachDayAndAStoppedQuestionIsGivenBackAndRetried() {
        // Yesterday's count does not carry over.
        AppPreferences.getInstance().getPrefs().edit()
                .putString("chatGptDate", "19990101").putInt("chatGptCount", 5).commit();
        // The intent is built by hand with doctor 3, so the chat opens without going through the
        // home screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity.class)
                .putExtra("doctor", 3).putExtra("question", -1);
        AskQuestionActivity chat = launch(AskQuestionActivity.class, intent).get();
        int asked = server.chats.size();
        send(chat, "What does 72 bpm mean?");
        // The count rises when the question is sent, before any answer arrives.
        assertEquals(1, AppPreferences.getInstance().getChatGptCount());

        // Stop before the answer: the waiting row turns into a retry row, the count is given back
        // and the late answer is dropped.
        chat.findViewById(R.id.chat_stop).performClick();
        // The server still records the stopped question. The idle lets its late answer come back,
        // so the retry-row check below shows that the answer was dropped.
        waitFor(() -> server.chats.size() > asked);
        idle(500);
        assertEquals(View.VISIBLE, row(chat, 2).findViewById(R.id.ly_try_again).getVisibility());
        assertEquals(0, AppPreferences.getInstance().getChatGptCount());

        // Retry sends the question again, and it is recorded as a second chat at index `asked +
        // 1`.
        row(chat, 2).findViewById(R.id.try_again).performClick();
        waitFor(() -> server.chats.size() > asked + 1);
        String answer = (String) server.chats.get(asked + 1).get("answer");
        // The prefix check ties the recorded answer to the retried question.
        assertTrue(answer.startsWith("72 bpm is within"));
        waitFor(() -> answer.equals(rowText(chat, 2, R.id.content)));
        // Three items: the greeting, the question and its answer. The answer takes the retry row's
        // place instead of adding a row.
        assertEquals(3, ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // Asking again counts again: 0 after the give-back, then 1.
        assertEquals(1, AppPreferences.getInstance().getChatGptCount());
    }

    /**
     * Two sends without waiting. The first question is still waiting when the second is sent, so
     * it is given back and left as a retry row. Both questions still reach the server, which is
     * why two chats are awaited while the count ends at 1.
     */
    @Test
    public void aNewQuestionGivesBackTheOneStillWaitingWhoseRetryAsksItAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskQuestionActivity.class)
                .putExtra("doctor", 0).putExtra("question", -1);
        AskQuestionActivity chat = launch(AskQuestionActivity.class, intent).get();
        int asked = server.chats.size();
        send(chat, "What does 72 bpm mean?");
        send(chat, "Is 150/95 mmHg too high?");
        waitFor(() -> server.chats.size() > asked + 1);
        idle(500);
        // Rows: the greeting, the first question, its retry row, the second question, its answer.
        assertEquals(View.VISIBLE, row(chat, 2).findViewById(R.id.ly_try_again).getVisibility());
        assertEquals(1, AppPreferences.getInstance().getChatGptCount());

        // Retrying the given-back row sends the first question's text as a third chat.
        row(chat, 2).findViewById(R.id.try_again).performClick();
        waitFor(() -> server.chats.size() > asked + 2);
        assertEquals("What does 72 bpm mean?", server.chats.get(asked + 2).get("question"));
    }

    /**
     * The list holds 10 rows. The row at position 5 carries `info_title_6`, so the string names
     * count from 1. The article shows that title, the matching content, and a source line made of
     * the `laiyuan` string, a space and the link.
     */
    @Test
    public void knowledgeRowOpensItsArticle() {
        RealTimeInfoActivity list = launch(RealTimeInfoActivity.class).get();
        ListView rows = list.findViewById(R.id.listview);
        assertEquals(10, rows.getAdapter().getCount());
        // `performItemClick` needs a row view, so one is built with `getView(5, null, rows)`. The
        // position and the id are both passed as 5.
        rows.performItemClick(rows.getAdapter().getView(5, null, rows), 5, 5);
        Intent intent = waitForStarted(NewsInfoActivity.class);
        NewsInfo info = (NewsInfo) intent.getSerializableExtra("newsInfo");
        assertEquals(list.getString(R.string.info_title_6), info.getTitle());

        NewsInfoActivity article = launch(NewsInfoActivity.class, intent).get();
        assertEquals(info.getTitle(), text(article, R.id.title));
        assertEquals(list.getString(R.string.info_content_6), text(article, R.id.content));
        assertEquals(article.getString(R.string.laiyuan) + " https://apps.who.int/iris/rest/bitstreams/195800/retrieve",
                text(article, R.id.laiYuan));
    }

    /**
     * Sets the text and clicks send without waiting; callers wait on the server list themselves.
     */
    private static void send(AskQuestionActivity chat, String question) {
        ((EditText) chat.findViewById(R.id.editText)).setText(question);
        chat.findViewById(R.id.send).performClick();
    }

    private static View row(AskQuestionActivity chat, int position) {
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // The short idle lets a pending layout pass bind holders.
        // `findViewHolderForAdapterPosition` returns null for a position that has no bound holder,
        // and that null is passed on.
        idle(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(AskQuestionActivity chat, int position, int id) {
        View row = row(chat, position);
        // Returns null instead of throwing while the row is absent, so `waitFor` predicates such
        // as `answer.equals(rowText(...))` stay false until the row appears.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }
}
