package adrevenue;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.galnelor.numerical.base.okhttps.HealthApi;
import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.utils.AppState;

import java.math.BigDecimal;

/**
 * Set on every loaded ad. The paid value of an impression is reported to the server with the ad's
 * placement and mediation adapter while AppState says a revenue report is due.
 */
public class PaidEventListener implements OnPaidEventListener {
    public AdBody adBody;
    public String adapter;

    public PaidEventListener(AdBody adBody, String adapter) {
        this.adBody = adBody;
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        // Micros to currency units, as HealthApi sends it: 1,500,000 micros is 1.5.
        BigDecimal revenue = new BigDecimal(adValue.getValueMicros()).divide(new BigDecimal("1000000.00"));
        if (AppState.getInstance().isMicrosAdDue(revenue)) {
            HealthApi.getInstance().reportAdShow(adBody, adValue, adapter);
        }
    }
}
