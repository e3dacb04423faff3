/*
 * Shows three star ratings and a message for a satisfaction entry, filled in from the launching
 * intent, and hands the edited values back as a result. Scores are kept in fields on a -2..2
 * scale, with -3 meaning not rated. setRatingbar turns a score into 1..5 stars for display, and
 * setScore turns stars the user picks back into a score. The done button fills in unrated scores
 * with 2, packs the values under the same keys that onCreate read, and finishes with result code
 * 202. Both buttons, the back key and onDestroy take the activity out of a shared static list.
 */
package com.belvoro.hanmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.myutils.PublicStaticData;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

public class SatisfactionActivity extends AutoLayoutActivity {

    @Bind(R.id.titlebar_tv_title)
    TextView titlebarTvTitle;
    @Bind(R.id.titlebar_tv_right_font)
    TextView titlebarTvRightFont;
    @Bind(R.id.rl_view_title)
    RelativeLayout rlViewTitle;
    @Bind(R.id.et_leaving_message)
    EditText leavingMessage;
    @Bind(R.id.hospital_ratingbar)
    RatingBar hospitalRatingbar;
    @Bind(R.id.treatment_ratingbar)
    RatingBar treatmentRatingbar;
    @Bind(R.id.chinese_ratingbar)
    RatingBar chineseRatingbar;


    /**
     * -3 marks a score as not yet rated. setRatingbar shows it as 0 stars, and onClick replaces it
     * with 2 when returning.
     */
    private int chineseScore = -3;
    private int hospitalScore = -3;
    private int treatmentScore = -3;
    private String leavingMessageStr = "";
    private List<String> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction);
        // Added to the shared static list here. Every exit path below (done, back button, back
        // key, destroy) removes it again, so the list never keeps a finished activity.
        PublicStaticData.activitys_if_dijie_finish.add(this);
        ButterKnife.bind(this);
        titlebarTvTitle.setText(getString(R.string.satisfaction));
        titlebarTvRightFont.setVisibility(View.VISIBLE);
        titlebarTvRightFont.setText(getString(R.string.personal_setting_finish));

        // Bundle.getInt yields 0 for an absent key, so a missing score arrives as 0 (3 stars), not
        // as the -3 unrated marker.
        if (getIntent() != null) {
            chineseScore = getIntent().getExtras().getInt("Chinese");
            hospitalScore = getIntent().getExtras().getInt("Hospital");
            treatmentScore = getIntent().getExtras().getInt("Treatment");
            leavingMessageStr = getIntent().getExtras().getString("LeavingMessage");
        }
        // initView sets the stars before attaching the listeners, so the filled-in ratings do not
        // pass through setScore and the received scores keep their values.
        initView();
    }

    private void initView() {
        setRatingbar(hospitalScore,hospitalRatingbar);
        setRatingbar(treatmentScore,treatmentRatingbar);
        setRatingbar(chineseScore,chineseRatingbar);
        leavingMessage.setText(leavingMessageStr);

        hospitalRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // A bar cleared to 0 stars is pushed back up to one star, so a category cannot be
                // left empty. Its score is set to -2, which is what one star maps to.
                if (v == 0) {
                    hospitalRatingbar.setRating(1);
                    setScore(-2, 1);
                } else
                    setScore((int) v, 1);
            }
        });
        treatmentRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (v == 0) {
                    treatmentRatingbar.setRating(1);
                    setScore(-2, 2);
                } else
                    setScore((int) v, 2);

            }
        });
        chineseRatingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (v == 0) {
                    chineseRatingbar.setRating(1);
                    setScore(-2, 3);
                } else
                    setScore((int) v, 3);
            }
        });

    }

    @OnClick({R.id.titlebar_tv_right_font, R.id.titlebar_ib_goback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_tv_right_font:
                Intent intent = new Intent(SatisfactionActivity.this, DiaryActivity.class);
                Bundle bundle = new Bundle();
                // An unrated score is sent as 2, the top of the scale (5 stars). The message is
                // read from the text field itself, so edits made on this screen are what gets
                // returned.
                bundle.putInt("Chinese", chineseScore != -3 ? chineseScore : 2);
                bundle.putInt("Hospital", hospitalScore != -3 ? hospitalScore : 2);
                bundle.putInt("Treatment", treatmentScore != -3 ? treatmentScore : 2);
                bundle.putString("LeavingMessage", leavingMessage.getText().toString());
                intent.putExtras(bundle);
                // 202 is the result code the caller receives with these extras. The intent only
                // carries data, and its DiaryActivity target is not started here.
                setResult(202, intent);
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                this.finish();
                break;
            case R.id.titlebar_ib_goback:
                PublicStaticData.activitys_if_dijie_finish.remove(this);
                finish();
                break;
        }
    }

    /**
     * Maps stars 1..5 to scores -2..2 (stars minus 3) and stores the result in the field chosen by
     * flag: 1 is hospital, 2 is treatment, 3 is Chinese. A star count or flag outside these cases
     * changes nothing.
     */
    private void setScore(int score, int flag) {
        switch (score) {
            case 1:
                switch (flag) {
                    case 1:
                        hospitalScore = -2;
                        break;
                    case 3:
                        chineseScore = -2;
                        break;
                    case 2:
                        treatmentScore = -2;
                        break;
                }
                break;
            case 2:
                switch (flag) {
                    case 1:
                        hospitalScore = -1;
                        break;
                    case 3:
                        chineseScore = -1;
                        break;
                    case 2:
                        treatmentScore = -1;
                        break;
                }
                break;
            case 3:
                switch (flag) {
                    case 1:
                        hospitalScore = 0;
                        break;
                    case 3:
                        chineseScore = 0;
                        break;
                    case 2:
                        treatmentScore = 0;
                        break;
                }
                break;
            case 4:
                switch (flag) {
                    case 1:
                        hospitalScore = 1;
                        break;
                    case 3:
                        chineseScore = 1;
                        break;
                    case 2:
                        treatmentScore = 1;
                        break;
                }
                break;

            case 5:
                switch (flag) {
                    case 1:
                        hospitalScore = 2;
                        break;
                    case 3:
                        chineseScore = 2;
                        break;
                    case 2:
                        treatmentScore = 2;
                        break;
                }
                break;
        }
    }


    /**
     * Inverse of setScore: the score plus 3 gives the star count, so -1 shows 2 stars, and the -3
     * marker shows 0 stars. Any other value leaves the bar as it is.
     */
    private void setRatingbar(int score, RatingBar ratingBar) {
        switch (score) {
            case -2:
                ratingBar.setRating(1);
                break;
            case -1:
                ratingBar.setRating(2);
                break;
            case 0:
                ratingBar.setRating(3);
                break;
            case 1:
                ratingBar.setRating(4);
                break;
            case 2:
                ratingBar.setRating(5);
                break;
            case -3:
                ratingBar.setRating(0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event removes the entry, and repeats from a held key are
        // skipped. The event still goes to super, which handles the back press itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            PublicStaticData.activitys_if_dijie_finish.remove(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, even after one of the removals above, so the entry is also
        // removed when the activity is closed by some other route.
        PublicStaticData.activitys_if_dijie_finish.remove(this);
        super.onDestroy();
    }
}
