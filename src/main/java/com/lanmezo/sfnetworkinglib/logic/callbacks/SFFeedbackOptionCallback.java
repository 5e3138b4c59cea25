package com.lanmezo.sfnetworkinglib.logic.callbacks;

import com.lanmezo.sfnetworkinglib.logic.models.SFError;
import com.lanmezo.sfnetworkinglib.logic.models.SFFeedbackOption;

import java.util.ArrayList;

/**
 * Reports the progress of a feedback options request; onFinished gets the options in server order.
 */
public interface SFFeedbackOptionCallback {
    void onStarted();

    void onFinished(ArrayList<SFFeedbackOption> feedbackOptions);

    void onError(SFError e);
}
