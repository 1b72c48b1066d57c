/*
 * Dialog shown when a quest milestone completes, or for a video reward when no quest is set.
 * setQuest fills the title, message and gem counter from the quest's reward JSON. The claim button
 * dismisses it, and onDismiss grants the counter's gems through the main scene before the base
 * dismissal runs. Views are looked up by name in a(s), so setQuest must be called after it, or its
 * view fields are still null.
 */
package com.cyviro.jetpack_kong.dialog;

import android.util.Log;

import com.funzio.pure2D.h.a_2;
import com.funzio.pure2D.h.f;
import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.b;
import com.funzio.pure2D.k.s;
import com.google.android.gms.games.quest.Quest;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.jetpack_kong.gameplay.MainScene;
import com.cyviro.jetpack_kong.gameplay.QuestPanelTask;

public class QuestCompletedDialog extends BaseDialog {

	public static final String TAG = QuestCompletedDialog.class.getSimpleName();
	public d titleText;
	public d messageText;
	public f thumb;
	public a_2 stars;
	public CounterView gemCounter;
	public Quest quest;

	private b claimButton;

	public QuestCompletedDialog() {
		initialize();

		cancelable = true;
		setDimmed(true);
	}

	public static QuestCompletedDialog create() {
		return (QuestCompletedDialog) s.a().a(R.xml.pui_dialog_completed_quest);
	}

	@Override
	public void a(s stage) {
		super.a(stage);

		// get views from stage
		titleText = (d) a("txtTitle");
		messageText = (d) a("txtMessage");
		thumb = (f) a("thumb");
		stars = (a_2) a("stars");
		gemCounter = (CounterView) a("currencyGem");

		claimButton = (b) a("btnClaim");
		claimButton.a(new ClaimOnPressListener(this));
	}

	@Override
	public void onShow(boolean animate) {
		super.onShow(animate);

		app.getGameScene().dispatch(13);
	}

	@Override
	public void onDismiss() {
		// Rewards are granted here, before super.onDismiss(). Nothing is granted when x is null.
		MainScene mScene = (MainScene) x;
		if (mScene != null) {
			if (quest != null) {
				Quest q = quest;
				// The amount granted is whatever the counter holds, as set by setQuest or by a
				// caller for a video reward.
				int gems = gemCounter.value;
				if (q != null) {
					mScene.app.getGamesService().claimMilestone(q);
				}
				// The quest path claims the milestone, posts the gems, queues a panel refresh and
				// dispatches event 13; the video path only calls rewardForVideo.
				mScene.postRewards(gems, 0);
				mScene.queueEvent(new QuestPanelTask(mScene));
				mScene.app.getGameScene().dispatch(13);
			} else {
				// reward for video
				mScene.rewardForVideo(gemCounter.value);
			}
		}

		// The base dismissal runs last, so the rewards are granted while the scene reference is
		// still read.
		super.onDismiss();

	}

	public final QuestCompletedDialog setQuest(Quest q) {
		quest = q;

		thumb.b(false);
		stars.b(false);

		if (quest != null) {
			titleText.b(GameConstants.resources.getString(R.string.quest_completed));
			messageText.b(quest.c());

			// The reward bytes are decoded as UTF-8 and parsed as one JSON object; a parse error
			// is logged and leaves the counter at its previous value.
			byte[] rewardData = quest.i().g();
			String ds = new String(rewardData, Charset.forName("UTF-8"));
			try {
				JSONObject data = new JSONObject(ds);

				new StringBuilder("Reward Data: ").append(data);
				// optInt yields 0 for a missing key, so {"gems":25} shows 25 and {} shows 0.
				gemCounter.setValue(data.optInt("gems"));
			} catch (JSONException e) {
				Log.e(TAG, null, e);
			}
		} else {
			// With no quest the title keeps its earlier text; only the message and a zero counter
			// are set.
			messageText.b("Testing...");
			gemCounter.setValue(0);
		}
		return this;
	}

}
