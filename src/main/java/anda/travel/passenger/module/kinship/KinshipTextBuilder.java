/*
 * Builds the styled two-line text for one kinship entry. The first line is the name with the phone
 * in parentheses; the second gives the trip count, location and price. Each piece gets its own
 * color from app resources, read through the LitePal application context, so callers need no
 * Context of their own.
 */
package anda.travel.passenger.module.kinship;

import anda.travel.passenger.R;
import anda.travel.utils.SpanTextBuilder;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;

import java.text.DecimalFormat;

import org.litepal.LitePalApplication;

public class KinshipTextBuilder {
   public static SpannableStringBuilder build(String name, String phone, int times, String location, double price) {
      // DecimalFormat "#.##" keeps at most two decimals and drops trailing zeros, so 12.0 prints
      // as 12 and 3.456 as 3.46. With times 5, location X and price 12.0, the second line reads
      // 出行5次，X12元.
      return SpanTextBuilder.from(name + " (" + phone + ")\n").setSize(16, true).setForegroundColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_primary)).append("出行").setForegroundColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_minor)).append(String.valueOf(times)).setForegroundColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.aid_hint)).append("次，" + location).setForegroundColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_minor)).append((new DecimalFormat("#.##")).format(price)).setForegroundColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.aid_hint)).append("元").setForegroundColor(ContextCompat.getColor(LitePalApplication.getContext(), R.color.text_aid_minor)).build();
   }
}
