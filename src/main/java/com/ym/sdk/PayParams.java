/*
 * Reads pay_params.json from the app assets once, on first use, and answers price and product-name
 * lookups by price ID from the parsed JSON object. It reaches the assets through YMSDK's context,
 * so YMSDK.init must have run first.
 */
package com.ym.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 计费点：assets/pay_params.json 中每个价格 ID 的价格（分）和商品名称
 */
public class PayParams {
    private static final String FILE_NAME = "pay_params.json";
    private static PayParams instance;
    private final JSONObject prices;
    
    private PayParams(JSONObject prices) {
        this.prices = prices;
    }
    
    public static synchronized PayParams getInstance() {
        if (instance == null) {
            try (InputStream in = YMSDK.getInstance().getContext().getAssets().open(FILE_NAME)) {
                // The \\A delimiter matches only at the start of input, so next() returns the
                // whole file as one string. A failure throws and leaves instance null, so a later
                // call tries again.
                instance = new PayParams(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read " + FILE_NAME, e);
            }
        }
        return instance;
    }
    
    /**
     * @return 价格（分），未知的价格 ID 返回 null
     */
    public String getLCCode(String priceID) {
        return get(priceID, "price");
    }
    
    /**
     * @return 商品名称，未知的价格 ID 返回 null
     */
    public String getProductName(String priceID) {
        return get(priceID, "name");
    }
    
    private String get(String priceID, String field) {
        JSONObject item = prices.optJSONObject(priceID);
        // A missing ID and an entry without the field both give null; a numeric price such as 600
        // comes back as the string "600".
        return item == null ? null : item.optString(field, null);
    }
}
