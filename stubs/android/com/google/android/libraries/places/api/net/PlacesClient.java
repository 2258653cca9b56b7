// Stand-in for the Google Places SDK's PlacesClient (served versions lack the called API): suggests addresses from a small in-memory list per country whose words start with the typed words.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlacesClient {

    private static final int MAX_RESULTS = 5;
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+");
    private static final Map<String, List<String>> ADDRESSES = new HashMap<>();

    static {
        add("GB", "10 Downing Street, London SW1A 2AA, UK",
                "221B Baker Street, London NW1 6XE, UK",
                "1 Princes Street, Edinburgh EH2 2EQ, UK");
        add("DE", "Unter den Linden 77, 10117 Berlin, Germany",
                "Marienplatz 8, 80331 München, Germany",
                "Königsallee 60, 40212 Düsseldorf, Germany");
        add("FR", "5 Avenue Anatole France, 75007 Paris, France",
                "Place Bellecour, 69002 Lyon, France",
                "Quai du Port, 13002 Marseille, France");
        add("ES", "Calle Gran Vía 28, 28013 Madrid, Spain",
                "Passeig de Gràcia 43, 08007 Barcelona, Spain");
        add("IT", "Via del Corso 18, 00186 Roma, Italy",
                "Piazza del Duomo 1, 20122 Milano, Italy");
        add("NL", "Damrak 1, 1012 LG Amsterdam, Netherlands",
                "Coolsingel 40, 3011 AD Rotterdam, Netherlands");
        add("US", "350 Fifth Avenue, New York, NY 10118, USA",
                "1600 Pennsylvania Avenue NW, Washington, DC 20500, USA",
                "1 Market Street, San Francisco, CA 94105, USA");
        add("HK", "1 Queen's Road Central, Central, Hong Kong",
                "33 Canton Road, Tsim Sha Tsui, Hong Kong");
    }

    private static void add(String country, String... addresses) {
        ADDRESSES.put(country, Arrays.asList(addresses));
    }

    /** Created through Places.createClient. */
    public PlacesClient() {
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        List<String> queryWords = words(request.query == null ? "" : request.query);
        List<String> countries = new ArrayList<>();
        if (request.countries == null || request.countries.isEmpty()) {
            countries.addAll(ADDRESSES.keySet());
        } else {
            for (String country : request.countries) {
                if (country != null) {
                    countries.add(country.toUpperCase(Locale.ROOT));
                }
            }
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (String country : countries) {
            List<String> list = ADDRESSES.get(country);
            if (list == null) {
                continue;
            }
            for (String address : list) {
                int[] ranges = match(address, queryWords);
                if (ranges != null && predictions.size() < MAX_RESULTS) {
                    predictions.add(new AutocompletePrediction(address, ranges));
                }
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        Matcher m = WORD.matcher(text.toLowerCase(Locale.ROOT));
        while (m.find()) {
            words.add(m.group());
        }
        return words;
    }

    /**
     * Each query word must start a different word of the address; returns the matched ranges, or
     * null when the address does not match or the query has no words.
     */
    private static int[] match(String address, List<String> queryWords) {
        if (queryWords.isEmpty()) {
            return null;
        }
        List<int[]> addressWords = new ArrayList<>();
        Matcher m = WORD.matcher(address.toLowerCase(Locale.ROOT));
        while (m.find()) {
            addressWords.add(new int[]{m.start(), m.end()});
        }
        String lower = address.toLowerCase(Locale.ROOT);
        boolean[] used = new boolean[addressWords.size()];
        int[] ranges = new int[queryWords.size() * 2];
        for (int q = 0; q < queryWords.size(); q++) {
            String word = queryWords.get(q);
            int found = -1;
            for (int a = 0; a < addressWords.size() && found < 0; a++) {
                int[] span = addressWords.get(a);
                if (!used[a] && lower.substring(span[0], span[1]).startsWith(word)) {
                    found = a;
                }
            }
            if (found < 0) {
                return null;
            }
            used[found] = true;
            ranges[q * 2] = addressWords.get(found)[0];
            ranges[q * 2 + 1] = addressWords.get(found)[0] + word.length();
        }
        return ranges;
    }
}
