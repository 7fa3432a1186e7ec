/*
 * Runs in two phases over the single listener slot that MyBase exposes through setOnloadDatas.
 * onCreate registers a one-off listener and then starts LoadData. When the load succeeds, that
 * listener shows the banner, wires the two buttons, and swaps itself out for the shared status
 * listener before it opens the personalisation dialog. From then on, every later report from the
 * base and every ad outcome from the buttons lands in the status TextView. A failed load goes
 * straight to the status listener's Error, so the buttons stay unwired and the banner is never
 * shown.
 */
package com.fenlario.amertech;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlario.amertech.pengembangsebelah.BaseListener;
import com.fenlario.amertech.pengembangsebelah.MyBase;

/**
 * The launcher: loads the remote config, then shows the banner and the personalisation dialog and
 * wires the two buttons to the interstitial and rewarded ads. Their results go into the status text.
 */
public class MainActivity extends MyBase {
    /**
     * Shared by both ad buttons and, once the first load has succeeded, by the base's listener
     * slot. It only writes the outcome into the status view, which the tests read back as Finish
     * or Error.
     */
    final BaseListener.OnloadDatasFirebase result = new BaseListener.OnloadDatasFirebase() {
        @Override
        public void Finish() {
            ((TextView) findViewById(R.id.status)).setText(R.string.finish);
        }

        @Override
        public void Error() {
            ((TextView) findViewById(R.id.status)).setText(R.string.error);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered before LoadData so that the outcome of that load reaches this one-off
        // listener. The setup inside it therefore runs only after the remote config has arrived.
        setOnloadDatas(new BaseListener.OnloadDatasFirebase() {
            @Override
            public void Finish() {
                ShowBanner(MainActivity.this, findViewById(R.id.banner));
                findViewById(R.id.interstitial).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the shared status listener so that the ad outcome ends up in the
                        // status text, not in this setup.
                        ShowInterststial(MainActivity.this, result);
                    }
                });
                findViewById(R.id.reward).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowReward(MainActivity.this, result);
                    }
                });
                // Swapped in before the dialog is shown, so that the dialog's OK and any later
                // report go to the status text instead of re-running this setup.
                setOnloadDatas(result);
                ShowDialogPerzonalise(MainActivity.this);
            }

            @Override
            public void Error() {
                // On a failed load none of the setup runs: the buttons keep no click listeners,
                // the banner is not shown, and only the status changes.
                result.Error();
            }
        });
        LoadData(this);
    }
}
