/*
 * Shows one friend row with a photo, a name and a gem count. a(s) fills the three view fields from
 * a("photo"), a("username") and a("currencyGem"). a(int, Object) then writes a JSONObject's user
 * id, name and score into those fields, so it relies on a(s) having run first.
 */
package com.cyviro.jetpack_kong.dialog;

import com.funzio.pure2D.c.a.a_2;
import com.funzio.pure2D.h.f;
import com.funzio.pure2D.j.d;
import com.funzio.pure2D.k.s;
import com.funzio.pure2D.m_2;
import com.cyviro.jetpack_kong.GameConstants;
import com.cyviro.jetpack_kong.R;
import com.cyviro.pure2d.game.services.scores.ScoreBoard;

import org.json.JSONObject;

public class FacebookFriendItem extends a_2 {

    private f photoView;
    private d usernameView;
    private CounterView gemView;

    public FacebookFriendItem() {
        d(1f, 120f * GameConstants.scale);
    }

    @Override
    public final void a(m_2 stage) {
        super.a(stage);

        // photoView stays null until a(s) has filled it, so this call runs only on stages reached
        // before the fields are set.
        if (photoView == null) {
            s.a().a(com.cyviro.jetpack_kong.R.xml.pui_fb_user_item, this);
        }
    }

    @Override
    public final void a(s root) {
        super.a(root);

        photoView = (f) a("photo");
        usernameView = (d) a("username");
        gemView = (CounterView) a("currencyGem");
    }

    @Override
    public final boolean a(int message, Object value) {
        boolean result = true;
        JSONObject jsonObject = (JSONObject) value;
        // super.a is called before the null check, so it also receives a null value. Either a
        // false result from it or a null value leaves the views untouched and returns false.
        if (!super.a(message, jsonObject) || jsonObject == null) {
            result = false;

        } else {
            // value must be a JSONObject whose "user" object holds "id" and "name". A missing
            // "score" shows 0 through optInt.
            JSONObject userObject = jsonObject.optJSONObject("user");
            String userId = userObject.optString("id");
            String userName = userObject.optString("name");

            String url = ScoreBoard.getPictureUrl(userId, "type=normal&width=100&height=100");
            photoView.a(s.a().e.d(url, null, true));
            usernameView.b(userName);

            gemView.setValue(jsonObject.optInt("score"));
        }

        return result;
    }
}
