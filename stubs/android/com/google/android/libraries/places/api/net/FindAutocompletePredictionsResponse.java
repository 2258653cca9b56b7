// Stand-in for the Google Places SDK's FindAutocompletePredictionsResponse (served versions lack the called API): the suggestions for one request.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

public final class FindAutocompletePredictionsResponse {

    private final List<AutocompletePrediction> predictions;

    FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    public List<AutocompletePrediction> getAutocompletePredictions() {
        return predictions;
    }

    @Override
    public String toString() {
        return "FindAutocompletePredictionsResponse{" + predictions + "}";
    }
}
