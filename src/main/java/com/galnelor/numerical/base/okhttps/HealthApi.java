package com.galnelor.numerical.base.okhttps;

import Bra2rr.BE8382P8_2;
import Bra2rr.Bccr22_2;
import Bra2rr.Ya8aa2rB_2;
import Bra2rr.rBB_2;

import Brr3BBP.E3EcB;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.gms.ads.AdValue;
import com.galnelor.numerical.R;
import com.galnelor.numerical.base.CareApplication;
import com.galnelor.numerical.bean.AdBody;
import com.galnelor.numerical.bean.AdListData;
import com.galnelor.numerical.bean.AppConfig;
import com.galnelor.numerical.bean.AppConfigData;
import com.galnelor.numerical.bean.BaseResponse;
import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.bean.ChatGpt;
import com.galnelor.numerical.bean.ChatGptData;
import com.galnelor.numerical.bean.Chronicle;
import com.galnelor.numerical.bean.ChronicleData;
import com.galnelor.numerical.bean.Config;
import com.galnelor.numerical.bean.ConfigData;
import com.galnelor.numerical.bean.DeleteData;
import com.galnelor.numerical.bean.LoggingData;
import com.galnelor.numerical.bean.Polish;
import com.galnelor.numerical.bean.PolishData;
import com.galnelor.numerical.bean.Register;
import com.galnelor.numerical.bean.RegisterData;
import com.galnelor.numerical.bean.User;
import com.galnelor.numerical.bean.UserNoteData;
import com.galnelor.numerical.utils.AdIdFetcher;
import com.galnelor.numerical.utils.ApiConfig;
import com.galnelor.numerical.utils.AppPreferences;
import com.galnelor.numerical.utils.AppState;
import com.galnelor.numerical.utils.HealthRecordRepository;
import com.galnelor.numerical.utils.HealthUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rYBE8Y.CEr_2;
import rYBE8Y.PE3aP88r_2;
import rYBE8Y.crCBEYC2_2;

public class HealthApi {

    /**
     * Locale.US keeps the digits in the formatted time independent of the device locale. This
     * instance is shared by every event built in buildEventParams.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public BE8382P8_2 httpClient;

    public static HealthApi getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Sends the profile as query parameters and as a JSON body with the same four keys. Nothing
     * happens when the user is not logged in. Both result handlers are empty, so no outcome
     * reaches any caller.
     */
    @SuppressLint("CheckResult")
    public void updateUserProfile(User user) {
        if (user.hasLogin()) {
            PE3aP88r_2.E3rYCE(new crCBEYC2_2<Polish>() {
                @Override
                public void Crc3rPcPE(CEr_2<Polish> emitter) throws Exception {
                    Bra2rr.PE3aP88r_2.Crc3rPcPE_2 builder = Bra2rr.PE3aP88r_2.BE8382P8(ApiConfig.settings.getBaseUrl() + "/rx/boxes/pub1/mob/update").ac33PcC();
                    builder.E3EcB("vllaraqyaokhr", user.getId());
                    builder.E3EcB("moyjivwpimvo", user.getNickName());
                    builder.E3EcB("axhpaz", user.getAccount());
                    // The last field is always an empty string, in the query and in the body
                    // alike.
                    builder.E3EcB("arsrfnpxfukk", "");
                    Map<String,Object> data=new HashMap<>();
                    data.put("vllaraqyaokhr",user.getId());
                    data.put("moyjivwpimvo",user.getNickName());
                    data.put("axhpaz",user.getAccount());
                    data.put("arsrfnpxfukk","");

                    Bra2rr.ccr822YcB_2 request = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                            .BE8382P8(builder.CP())
            .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"),new com.google.gson.E3EcB().Bccr22(data)))
                            .Ec3rPr();
                    rBB_2 response = getHttpClient().Crc3rPcPE(request).execute();
                    // Success needs 200 from the response check and 200 in the body's own code.
                    // Anything else ends in onError, with a message taken from the body or from
                    // the response.
                    if (response.YPC() == 200) {
                        BaseResponse<PolishData> rspResponse = new com.google.gson.E3EcB().CYCr(response.rrE().string(),
                                new rEEr338.Crc3rPcPE_2<BaseResponse<PolishData>>() {
                                }.E3EcB());
                        if (rspResponse.getBody().getPolishPosition() == 200) {
                            emitter.onNext(rspResponse.getBody().getPolishItem());
                        } else {
                            emitter.onError(new Throwable(rspResponse.getBody().getPolishLabel()));
                        }
                    } else {
                        emitter.onError(new Throwable(response.BarPEPCY8()));
                    }
                    emitter.onComplete();
                }
            }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                    .BE(r2.Crc3rPcPE_2.PC())
                    .E2(new E3EcB<Polish>() {
                        @Override
                        public void accept(Polish polish) throws Exception {

                        }
                    }, new E3EcB<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    /**
     * Adds device fields to params and returns the same map. A null argument gets a new map, so
     * the result is never null. Existing entries under these keys are overwritten.
     */
    public final HashMap<String, Object> addDeviceParams(HashMap<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("wjxgygotc", "");
        params.put("bsmlngefw", AdIdFetcher.fetchAdvertisingId());
        // The value is "Warm" while AppState reports loading, and "Cold" otherwise.
        params.put("zfypfdnzd", AppState.getInstance().isLoading() ? "Warm" : "Cold");
        params.put("eprcnsf", HealthUtils.getCountryCode());
        return params;
    }

    /**
     * Builds the ad fields of an event from the AdBody cached under ts. ts is also sent as its own
     * field.
     */
    public final HashMap<String, Object> buildAdParams(Long ts, String action, String data, AdValue value, String adType) {
        AdBody ad = AdStore.AdCache.getAdBody(ts);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tyvejf", ad.getCategory());
        // A null adType falls back to the ad's title.
        params.put("pfccpsejwh", adType == null ? ad.getTitle() : adType);
        params.put("zpjmxal", ad.getTargetUrl());
        params.put("bseuxnyy", action);
        params.put("uuxbbz", ts);
        params.put("uslwudkfmdro", data);
        // Revenue fields are added only when a value is given. reportEvent always passes null,
        // while reportAdShow passes its own value.
        if (value != null) {
            // Micros are divided by 1,000,000 to give currency units, so 1,500,000 micros becomes
            // 1.5. Dividing by a power of ten always terminates, so no rounding mode is needed.
            BigDecimal decimal = new BigDecimal(value.getValueMicros()).divide(new BigDecimal("1000000.00"));
            params.put("qddttwfe", String.valueOf(decimal.doubleValue()));
            params.put("fjkofpsojxken", value.getCurrencyCode());
        }
        return params;
    }

    /**
     * Posts the question together with the app id and device fingerprint. The callback receives
     * the reply on success, and onError with no detail on any failure.
     */
    @SuppressLint("CheckResult")
    public void askChatGpt(String question, ResultCallback<ChatGpt> callback) {
        PE3aP88r_2.E3rYCE(new crCBEYC2_2<ChatGpt>() {
            @Override
            public void Crc3rPcPE(CEr_2<ChatGpt> emitter) throws Exception {
                Map<String,Object> infos=new HashMap<>();
                infos.put("vtasnfeeaom",ApiConfig.settings.getAppId());
                infos.put("lqqlhrkumye",HealthUtils.getDeviceFingerprint());
                infos.put("kwszvllycmi",question);
                infos.put("mqxbkqfhcen","sd4f5");

                Bra2rr.ccr822YcB_2 request = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                        .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/lip/case/verc/chat/completions")
                        .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"),new com.google.gson.E3EcB().Bccr22(infos)))
                        .Ec3rPr();
                rBB_2 response = getHttpClient().Crc3rPcPE(request).execute();


                if (response.YPC() == 200) {
                    BaseResponse<ChatGptData> rspResponse = new com.google.gson.E3EcB().CYCr(response.rrE().string(), new ChatGptTypeToken().E3EcB());
                    if (rspResponse.getBody().getResponseCode() == 200) {
                        emitter.onNext(rspResponse.getBody().getReplyContent());
                    } else {
                        emitter.onError(new Throwable(rspResponse.getBody().getReplyText()));
                    }
                } else {
                    emitter.onError(new Throwable(response.BarPEPCY8()));
                }
                emitter.onComplete();
            }
        }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                .BE(r2.Crc3rPcPE_2.PC())
                .E2(new E3EcB<ChatGpt>() {
                    @Override
                    public void accept(ChatGpt chatGpt) throws Exception {
                        callback.onSuccess(chatGpt);
                    }
                }, new E3EcB<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError();
                    }
                });
    }

    /**
     * Fire-and-forget. Debug builds send nothing, each call starts a new thread, and any exception
     * is dropped with no retry. The other report and send methods without a callback follow the
     * same shape.
     */
    public void reportLaunch() {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Event code "10006", with device fields only.
                        HashMap<String, Object> params = buildEventParams("10006", addDeviceParams(null));
                        Bra2rr.ccr822YcB_2 req = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                                .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"), new com.google.gson.E3EcB().Bccr22(params)))
                                .Ec3rPr();
                        getHttpClient().Crc3rPcPE(req).execute();
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    /**
     * Same as reportLaunch, but with event code "10005".
     */
    public void reportSessionEvent() {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, Object> params = buildEventParams("10005", addDeviceParams(null));
                        Bra2rr.ccr822YcB_2 req = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                                .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"), new com.google.gson.E3EcB().Bccr22(params)))
                                .Ec3rPr();
                        getHttpClient().Crc3rPcPE(req).execute();
                    } catch (Exception e) {
                    }
                }
            }).start();
        }
    }

    /**
     * Makes two requests in sequence: the registration post, then a query by user id, which runs
     * only if the first body code is 200. The callback receives the Register from the second
     * response. A failure in either step ends in onError.
     */
    @SuppressLint("CheckResult")
    public void registerGoogleUser(User user, ResultCallback<Register> callback) {
        PE3aP88r_2.E3rYCE(new crCBEYC2_2<Register>() {
            @Override
            public void Crc3rPcPE(CEr_2<Register> emitter) throws Exception {
                Map<String,Object> infos=new HashMap<>();
                infos.put("mqwpgjml",HealthUtils.getDeviceFingerprint());
                infos.put("hwnhxecqcl",user.getAccount());
                // The provider value is always the fixed string "Google".
                infos.put("yjbbhrkyggaka","Google");
                infos.put("kgdyqmjim",user.getId());
                infos.put("rjebkcdulbud",user.getNickName());
                infos.put("hnpxcqlrgu",HealthUtils.getCountryCode());
                infos.put("srdicyobkk",AdIdFetcher.fetchAdvertisingId());
                infos.put("rtdskpbv", Build.MODEL);
                infos.put("gpzsjebw",HealthUtils.getAppVersionName());
                // This key is always put with a null value.
                infos.put("fdehbuce",null);

                Bra2rr.ccr822YcB_2 request = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                        .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/gar/pluging/eg1/droves/ingress")
                        .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"),new com.google.gson.E3EcB().Bccr22(infos)))
                        .Ec3rPr();
                rBB_2 response = getHttpClient().Crc3rPcPE(request).execute();
                if (response.YPC() == 200) {
                    BaseResponse<RegisterData> rspResponse = new com.google.gson.E3EcB().CYCr(response.rrE().string(), new rEEr338.Crc3rPcPE_2<BaseResponse<RegisterData>>() {
                    }.E3EcB());
                    if (rspResponse.getBody().getCode() == 200) {
                        // Runs in the same emitter body, so it starts only after the first
                        // response has been read.
                        Bra2rr.PE3aP88r_2.Crc3rPcPE_2 builder = Bra2rr.PE3aP88r_2.BE8382P8(ApiConfig.settings.getBaseUrl() + "/dc/drawer/verc/humans/material").ac33PcC();
                        builder.E3EcB("cvtjjxh", user.getId());

                        Bra2rr.ccr822YcB_2 r = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                                .BE8382P8(builder.CP())
                                .Ec3rPr();
                        rBB_2 res = getHttpClient().Crc3rPcPE(r).execute();
                        if (res.YPC() == 200) {
                            BaseResponse<RegisterData> bodyResponse = new com.google.gson.E3EcB().CYCr(res.rrE().string(),
                                    new rEEr338.Crc3rPcPE_2<BaseResponse<RegisterData>>() {
                                    }.E3EcB());
                            if (bodyResponse.getBody().getStatusCode() == 200) {
                                emitter.onNext(bodyResponse.getBody().getRegister());
                            } else {
                                emitter.onError(new Throwable(bodyResponse.getBody().getDetailMessage()));
                            }
                        } else {
                            emitter.onError(new Throwable(res.BarPEPCY8()));
                        }
                    } else {
                        emitter.onError(new Throwable(rspResponse.getBody().getMessage()));
                    }
                } else {
                    emitter.onError(new Throwable(response.BarPEPCY8()));
                }
                emitter.onComplete();
            }
        }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                .BE(r2.Crc3rPcPE_2.PC())
                .E2(new E3EcB<Register>() {
                    @Override
                    public void accept(Register register) throws Exception {
                        callback.onSuccess(register);
                    }
                }, new E3EcB<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError();
                    }
                });
    }

    /**
     * On success the callback always receives an empty string. The parsed body is used only for
     * its code and its error label.
     */
    @SuppressLint("CheckResult")
    public void fetchPoem(String id, ResultCallback<String> callback) {
        PE3aP88r_2.E3rYCE(new crCBEYC2_2<String>() {
            @Override
            public void Crc3rPcPE(CEr_2<String> emitter) throws Exception {
                Map<String,Object> data=new HashMap<>();
                data.put("nvziqwqmxqdvv",HealthUtils.getDeviceFingerprint());
                // Three of these fields are always sent as empty strings.
                data.put("cnmlbmhg","");
                data.put("osgrao","");
                data.put("qtitheougedtv",id);
                data.put("flhwpvm","");
                data.put("kryteksdj",HealthUtils.getAppVersionName());

                Bra2rr.ccr822YcB_2 request = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                        .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/cv/drawer/vera/poetry")
                        .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"),new com.google.gson.E3EcB().Bccr22(data)))
                        .Ec3rPr();
                rBB_2 response = getHttpClient().Crc3rPcPE(request).execute();
                if (response.YPC() == 200) {
                    BaseResponse<UserNoteData> bodyResponse = new com.google.gson.E3EcB().CYCr(response.rrE().string(),
                            new rEEr338.Crc3rPcPE_2<BaseResponse<UserNoteData>>() {
                            }.E3EcB());
                    if (bodyResponse.getBody().getPosition() == 200) {
                        emitter.onNext("");
                    } else {
                        emitter.onError(new Throwable(bodyResponse.getBody().getLabel()));
                    }
                } else {
                    emitter.onError(new Throwable(response.BarPEPCY8()));
                }
                emitter.onComplete();
            }
        }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                .BE(r2.Crc3rPcPE_2.PC())
                .E2(new E3EcB<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callback.onSuccess(s);
                    }
                }, new E3EcB<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError();
                    }
                });
    }

    /**
     * When the user is not logged in, onError is called at once and no request is sent.
     */
    @SuppressLint("CheckResult")
    public void deleteSystolicRecords(List<Long> ids, ResultCallback<String> callback) {
        User user = HealthRecordRepository.getInstance().getCurrentUser();
        if (user.hasLogin()) {
            PE3aP88r_2.E3rYCE(new crCBEYC2_2<String>() {
                @Override
                public void Crc3rPcPE(CEr_2<String> emitter) throws Exception {
                    // Ids are joined with commas and no spaces, so [3, 7, 9] becomes "3,7,9". An
                    // empty list gives "".
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < ids.size(); i++) {
                        buffer.append(ids.get(i));
                        if (i != ids.size() - 1) {
                            buffer.append(",");
                        }
                    }
                    Bra2rr.PE3aP88r_2.Crc3rPcPE_2 builder = Bra2rr.PE3aP88r_2.BE8382P8(ApiConfig.settings.getBaseUrl() + "/hopi/pak/version1/systolic/remove").ac33PcC();
                    builder.E3EcB("dgndeuhk", buffer.toString());
                    Bra2rr.ccr822YcB_2 request = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                            .BE8382P8(builder.CP())
                            .Ec3rPr();
                    rBB_2 response = getHttpClient().Crc3rPcPE(request).execute();
                    if (response.YPC() == 200) {
                        BaseResponse<DeleteData> rspResponse = new com.google.gson.E3EcB().CYCr(response.rrE().string(),
                                new rEEr338.Crc3rPcPE_2<BaseResponse<DeleteData>>() {
                                }.E3EcB());
                        if (rspResponse.getBody().getStatusCode() == 200) {
                            emitter.onNext("");
                        } else {
                            emitter.onError(new Throwable(rspResponse.getBody().getDeleteReason()));
                        }
                    } else {
                        emitter.onError(new Throwable(response.BarPEPCY8()));
                    }
                    emitter.onComplete();
                }
            }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                    .BE(r2.Crc3rPcPE_2.PC())
                    .E2(new E3EcB<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            callback.onSuccess(s);
                        }
                    }, new E3EcB<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onError();
                        }
                    });
        } else {
            callback.onError();
        }
    }

    /**
     * Once a referrer is stored, later calls skip the lookup and call onDone at once. onDone is
     * called for success and error alike, so callers always continue.
     */
    @SuppressLint("CheckResult")
    public void fetchInstallReferrer(DoneCallback callback) {
        if (AppPreferences.getInstance().getReferrer() != null) {
            callback.onDone();
            return;
        }
        PE3aP88r_2.E3rYCE(new crCBEYC2_2<String>() {
            @Override
            public void Crc3rPcPE(CEr_2<String> emitter) throws Exception {
                InstallReferrerClient referrerClient = InstallReferrerClient.E2cP3B(CareApplication.getAppContext()).Crc3rPcPE();
                referrerClient.a3c(new InstallReferrerStateListener() {
                    @Override
                    public void Crc3rPcPE(int responseCode) {
                        switch (responseCode) {
                            // The referrer is saved only on OK. Any other code leaves it unset, so
                            // the next call tries again.
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                try {
                                    // If this throws a RemoteException, nothing is saved and the
                                    // flow continues as for any other code.
                                    AppPreferences.getInstance().saveReferrer(referrerClient.Ec3rPr().E2cP3B());
                                } catch (RemoteException e) {
                                }
                                break;
                            default:
                                break;
                        }
                        // Runs for every response code, before the emitter completes.
                        referrerClient.Crc3rPcPE();
                        emitter.onNext("");
                        emitter.onComplete();
                    }

                    @Override
                    public void Ec3rPr() {

                    }
                });
            }
        }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                .BE(r2.Crc3rPcPE_2.PC())
                .E2(new E3EcB<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callback.onDone();
                    }
                }, new E3EcB<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onDone();
                    }
                });
    }

    /**
     * Wraps a device-level parameter map into the event envelope posted to the "/vdot/entry" path.
     * params must not be null. Every caller passes the result of addDeviceParams, which never
     * returns null.
     */
    public final HashMap<String, Object> buildEventParams(String eventName, HashMap<String, Object> params) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("alktabjehkbnt", ApiConfig.settings.getAppId());
        event.put("usuugunltwi", CareApplication.getAppContext().getString(R.string.app_name));
        event.put("iwodhuiq", "v." + HealthUtils.getAppVersionName());
        event.put("kvlwbkzfdkwsw", HealthUtils.getAndroidId());
        event.put("lmkwkw", Build.BRAND);
        event.put("xhvzxmqv", Build.MODEL);
        event.put("raqnlvjjbr", "Android");
        event.put("uivbblrpbf", "Android " + Build.VERSION.RELEASE);
        event.put("rsxntnfucimye", AppState.getInstance().getLabel());
        event.put("uznxmdpha", eventName);
        event.put("qbpqzeru", AppState.getInstance().popTag());
        // The time is sent twice: once formatted with dateFormat and once as raw milliseconds.
        event.put("bvgihflgs", dateFormat.format(new Date()));
        event.put("uhoknjns", System.currentTimeMillis());
        String referring = AppPreferences.getInstance().getReferrer();
        // Without a stored install referrer, the value is the app id followed by "_organic".
        event.put("cssaaiuoda", referring == null ? ApiConfig.settings.getAppId() + "_organic" : referring);
        // params is embedded as a JSON string, not as a nested object, so the server receives it
        // as one serialized field.
        event.put("qovbxa", new com.google.gson.E3EcB().Bccr22(params));
        params.put("eprcnsf", HealthUtils.getCountryCode());
        return event;
    }

    /**
     * Sends an ad event with code "10001", built from the ad cached under ts and without revenue
     * fields.
     */
    public void reportEvent(String action, Long ts, String data, String aType) {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, Object> event = buildEventParams("10001",
                                addDeviceParams(buildAdParams(ts, action, data, null, aType)));
                        Bra2rr.ccr822YcB_2 req = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                                .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"), new com.google.gson.E3EcB().Bccr22(event)))
                                .Ec3rPr();
                        getHttpClient().Crc3rPcPE(req).execute();
                    } catch (Exception ex) {

                    }
                }
            }).start();
        }
    }

    /**
     * Uses the same event code as reportEvent, with action "Show", empty data and the given
     * revenue value. ad.getTimestamp() is the key used to find the cached AdBody, so the ad must
     * be cached under it.
     */
    @SuppressLint("CheckResult")
    public void reportAdShow(AdBody ad, AdValue value, String aType) {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, Object> event = buildEventParams("10001",
                                addDeviceParams(buildAdParams(ad.getTimestamp(), "Show", "", value, aType)));
                        Bra2rr.ccr822YcB_2 req = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                                .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"), new com.google.gson.E3EcB().Bccr22(event)))
                                .Ec3rPr();
                        getHttpClient().Crc3rPcPE(req).execute();
                    } catch (Exception ex) {

                    }
                }
            }).start();
        }
    }

    /**
     * Sends event code "w0e42i" with device fields only.
     */
    public void sendAnalyticsEvent(String name) {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, Object> event = buildEventParams("w0e42i", addDeviceParams(null));
                        Bra2rr.ccr822YcB_2 req = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                                .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"), new com.google.gson.E3EcB().Bccr22(event)))
                                .Ec3rPr();
                        getHttpClient().Crc3rPcPE(req).execute();
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    /**
     * Sends event code "10007". fetchAdList also fires it after its own request returns.
     */
    public void sendStartupEvent() {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, Object> event = buildEventParams("10007", addDeviceParams(null));
                        Bra2rr.ccr822YcB_2 req = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                                .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"), new com.google.gson.E3EcB().Bccr22(event)))
                                .Ec3rPr();
                        getHttpClient().Crc3rPcPE(req).execute();
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    /**
     * Unlike the other report methods, this one waits for the server and reports through callback.
     * In debug builds no request is made and callback is never called.
     */
    @SuppressLint("CheckResult")
    public void sendLoggingEvent(ResultCallback<String> callback) {
        if (!ApiConfig.settings.isDebug()) {
            PE3aP88r_2.E3rYCE(new crCBEYC2_2<String>() {
                @Override
                public void Crc3rPcPE(CEr_2<String> emitter) throws Exception {
                    HashMap<String, Object> event = buildEventParams("10003", addDeviceParams(null));
                    Bra2rr.ccr822YcB_2 request = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                            .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                            .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"), new com.google.gson.E3EcB().Bccr22(event)))
                            .Ec3rPr();
                    rBB_2 response = getHttpClient().Crc3rPcPE(request).execute();
                    if (response.YPC() == 200) {
                        BaseResponse<LoggingData> rspResponse = new com.google.gson.E3EcB().CYCr(response.rrE().string(),
                                new rEEr338.Crc3rPcPE_2<BaseResponse<LoggingData>>() {
                                }.E3EcB());
                        if (rspResponse.getBody().getCode() == 200) {
                            emitter.onNext("");
                        } else {
                            emitter.onError(new Throwable(rspResponse.getBody().getMessage()));
                        }
                    } else {
                        emitter.onError(new Throwable(response.BarPEPCY8()));
                    }
                    emitter.onComplete();
                }
            }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                    .BE(r2.Crc3rPcPE_2.PC())
                    .E2(new E3EcB<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            callback.onSuccess(s);
                        }
                    }, new E3EcB<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onError();
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    public void fetchAdList(ResultCallback<List<AdBody>> callback) {
        PE3aP88r_2.E3rYCE(new crCBEYC2_2<List<AdBody>>() {
            @Override
            public void Crc3rPcPE(CEr_2<List<AdBody>> emitter) throws Exception {
                Bra2rr.PE3aP88r_2.Crc3rPcPE_2 builder = Bra2rr.PE3aP88r_2.BE8382P8(ApiConfig.settings.getBaseUrl() + "/soft/stage/plug/v1-3/adRows").ac33PcC();
                builder.E3EcB("lzflaqetfxc", ApiConfig.settings.getAppId());
                builder.E3EcB("ewvsdsfd", HealthUtils.getDeviceFingerprint());
                builder.E3EcB("uqfhov", "0");
                builder.E3EcB("hdaujtpqbbdf", "1123");
                Bra2rr.ccr822YcB_2 request = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                        .BE8382P8(builder.CP())
                        .Ec3rPr();
                rBB_2 response = getHttpClient().Crc3rPcPE(request).execute();
                // The startup event fires as soon as the ad request has returned, whatever its
                // status, and before the body is parsed. If the request throws, the startup event
                // is not sent.
                HealthApi.this.sendStartupEvent();
                if (response.YPC() == 200) {
                    BaseResponse<AdListData> rspResponse = new com.google.gson.E3EcB().CYCr(response.rrE().string(),
                            new rEEr338.Crc3rPcPE_2<BaseResponse<AdListData>>() {
                            }.E3EcB());
                    if (rspResponse.getBody().getCode() == 200) {
                        emitter.onNext(rspResponse.getBody().getAdList());
                    } else {
                        emitter.onError(new Throwable(rspResponse.getBody().getMessage()));
                    }
                } else {
                    emitter.onError(new Throwable(response.BarPEPCY8()));
                }
                emitter.onComplete();
            }
        }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                .BE(r2.Crc3rPcPE_2.PC())
                .E2(new E3EcB<List<AdBody>>() {
                    @Override
                    public void accept(List<AdBody> list) throws Exception {
                        callback.onSuccess(list);
                    }
                }, new E3EcB<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError();
                    }
                });
        // Runs right after the ad request is set up, so the launch event does not wait for the ad
        // list.
        reportLaunch();
    }

    /**
     * Requests the app config by app id and device fingerprint. The other four query values are
     * fixed strings.
     */
    @SuppressLint("CheckResult")
    public void fetchAppConfig(ResultCallback<AppConfig> callback) {
        PE3aP88r_2.E3rYCE(new crCBEYC2_2<AppConfig>() {
            @Override
            public void Crc3rPcPE(CEr_2<AppConfig> emitter) throws Exception {
                Bra2rr.PE3aP88r_2.Crc3rPcPE_2 builder = Bra2rr.PE3aP88r_2.BE8382P8(ApiConfig.settings.getBaseUrl() + "/shard/board/pak/v1.2/onePlan/hope").ac33PcC();
                builder.E3EcB("jtuygjd", ApiConfig.settings.getAppId());
                builder.E3EcB("vgjtewz", HealthUtils.getDeviceFingerprint());
                builder.E3EcB("advcrnmigs", "sfsdgfs");
                builder.E3EcB("yogbpolsmflgz", "sssxa");
                builder.E3EcB("xgwavz", "sssxa23");
                builder.E3EcB("ackjrbvfjjks", "asfgg");
                Bra2rr.ccr822YcB_2 request = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                        .BE8382P8(builder.CP())
                        .Ec3rPr();
                rBB_2 response = getHttpClient().Crc3rPcPE(request).execute();
                if (response.YPC() == 200) {
                    BaseResponse<AppConfigData> rspResponse = new com.google.gson.E3EcB().CYCr(response.rrE().string(),
                            new rEEr338.Crc3rPcPE_2<BaseResponse<AppConfigData>>() {
                            }.E3EcB());
                    if (rspResponse.getBody().getCode() == 200) {
                        emitter.onNext(rspResponse.getBody().getAppConfig());
                    } else {
                        emitter.onError(new Throwable(rspResponse.getBody().getMessage()));
                    }
                } else {
                    emitter.onError(new Throwable(response.BarPEPCY8()));
                }
                emitter.onComplete();
            }
        }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                .BE(r2.Crc3rPcPE_2.PC())
                .E2(new E3EcB<AppConfig>() {
                    @Override
                    public void accept(AppConfig config) throws Exception {
                        callback.onSuccess(config);
                    }
                }, new E3EcB<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError();
                    }
                });
    }

    /**
     * Uploads all the given records as one JSON array and returns the server's config list. When
     * the user is not logged in, onError is called at once and no request is sent.
     */
    @SuppressLint("CheckResult")
    public void syncRecords(List<BloodPress> records, ResultCallback<List<Config>> callback) {
        User user = HealthRecordRepository.getInstance().getCurrentUser();
        if (user.hasLogin()) {
            PE3aP88r_2.E3rYCE(new crCBEYC2_2<List<Config>>() {
                @Override
                public void Crc3rPcPE(CEr_2<List<Config>> emitter) throws Exception {
                    List<Map<String, Object>> infos = new ArrayList<>();
                    if (records != null && records.size() != 0) {
                        for (int i = 0; i < records.size(); i++) {
                            BloodPress record = records.get(i);
                            Map<String, Object> info = new HashMap<>();
                            info.put("vqhlymsa", user.getUserId());
                            // Readings are sent as strings, so a reading of 120 is sent as "120".
                            info.put("izjskbho", String.valueOf(record.getShousuoya()));
                            info.put("tvukxbo", String.valueOf(record.getShouzhangya()));
                            info.put("bcmpyg", String.valueOf(record.getMaibo()));
                            info.put("xddajjsktn", record.getDateTime());
                            info.put("grefxlc", record.getNativeId());
                            info.put("phnxjcrxwv", record.getRemark());
                            // Unlike uploadRecord, each entry here also carries the deleted flag
                            // and the record id.
                            info.put("kfjmkecf", record.getDeleted());
                            info.put("nrbjlxqoal", record.getId());
                            infos.add(info);
                        }
                    } else {
                        // no records: send a single entry holding only the user id
                        Map<String, Object> info = new HashMap<>();
                        info.put("vqhlymsa", user.getUserId());
                        infos.add(info);
                    }
                    Bra2rr.ccr822YcB_2 request = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                            .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/ben/pluging/version1-1/health/asynchronous")
                            .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"), new com.google.gson.E3EcB().Bccr22(infos)))
                            .Ec3rPr();
                    rBB_2 response = getHttpClient().Crc3rPcPE(request).execute();
                    if (response.YPC() == 200) {
                        BaseResponse<ConfigData> rspResponse = new com.google.gson.E3EcB().CYCr(response.rrE().string(),
                                new rEEr338.Crc3rPcPE_2<BaseResponse<ConfigData>>() {
                                }.E3EcB());
                        if (rspResponse.getBody().getCode() == 200) {
                            emitter.onNext(rspResponse.getBody().getConfigList());
                        } else {
                            emitter.onError(new Throwable(rspResponse.getBody().getMessage()));
                        }
                    } else {
                        emitter.onError(new Throwable(response.BarPEPCY8()));
                    }
                    emitter.onComplete();
                }
            }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                    .BE(r2.Crc3rPcPE_2.PC())
                    .E2(new E3EcB<List<Config>>() {
                        @Override
                        public void accept(List<Config> list) throws Exception {
                            callback.onSuccess(list);
                        }
                    }, new E3EcB<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onError();
                        }
                    });
        } else {
            callback.onError();
        }
    }

    /**
     * Uploads one record and returns the server's Chronicle. When the user is not logged in,
     * onError is called at once and no request is sent.
     */
    @SuppressLint("CheckResult")
    public void uploadRecord(BloodPress record, ResultCallback<Chronicle> callback) {
        User user = HealthRecordRepository.getInstance().getCurrentUser();
        if (user.hasLogin()) {
            PE3aP88r_2.E3rYCE(new crCBEYC2_2<Chronicle>() {
                @Override
                public void Crc3rPcPE(CEr_2<Chronicle> emitter) throws Exception {
                    Map<String, Object> data = new HashMap<>();
                    data.put("iaqdlcdkmity", user.getUserId());
                    data.put("esstwkg", String.valueOf(record.getShousuoya()));
                    data.put("fdgpqvep", String.valueOf(record.getShouzhangya()));
                    data.put("jybktztaxk", String.valueOf(record.getMaibo()));
                    data.put("styetptsn", record.getDateTime());
                    data.put("jwafdmkodvkmo", record.getRemark());
                    data.put("tvpevymep", record.getNativeId());

                    Bra2rr.ccr822YcB_2 request = new Bra2rr.ccr822YcB_2.Crc3rPcPE_2()
                            .rYPB3E82(ApiConfig.settings.getBaseUrl() + "/cv/plug/tag1-1/care")
                            .E2a2EEB(Ya8aa2rB_2.create(Bra2rr.CEr_2.CcPr("application/json;charset=utf-8"), new com.google.gson.E3EcB().Bccr22(data)))
                            .Ec3rPr();
                    rBB_2 response = getHttpClient().Crc3rPcPE(request).execute();
                    if (response.YPC() == 200) {
                        BaseResponse<ChronicleData> rspResponse = new com.google.gson.E3EcB().CYCr(response.rrE().string(),
                                new rEEr338.Crc3rPcPE_2<BaseResponse<ChronicleData>>() {
                                }.E3EcB());
                        if (rspResponse.getBody().getCode() == 200) {
                            emitter.onNext(rspResponse.getBody().getChronicle());
                        } else {
                            emitter.onError(new Throwable(rspResponse.getBody().getMessage()));
                        }
                    } else {
                        emitter.onError(new Throwable(response.BarPEPCY8()));
                    }
                    emitter.onComplete();
                }
            }).PY8E2YE3C(r2CaC.Ec3rPr_2.E2cP3B())
                    .BE(r2.Crc3rPcPE_2.PC())
                    .E2(new E3EcB<Chronicle>() {
                        @Override
                        public void accept(Chronicle chronicle) throws Exception {
                            callback.onSuccess(chronicle);
                        }
                    }, new E3EcB<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onError();
                        }
                    });
        } else {
            callback.onError();
        }
    }


    /**
     * Built on first use and reused by every later call, so the interceptor below applies to all
     * requests made by this class. The three duration settings are 2 hours each.
     */
    public final BE8382P8_2 getHttpClient() {
        if (httpClient == null) {
            httpClient = new BE8382P8_2.Crc3rPcPE_2()
                    .rC2r(2, TimeUnit.HOURS)
                    .rBYYCaPCc(2, TimeUnit.HOURS)
                    .cPrBaEP8(2, TimeUnit.HOURS)
                    .PC(new Bccr22_2() {
                        @NonNull
                        @Override
                        public rBB_2 intercept(@NonNull Crc3rPcPE_2 chain) throws IOException {
                            Bra2rr.ccr822YcB_2 r = chain.a3c();
                            String note = r.aaaP3().toString();
                            HealthUtils.log("REQUEST = " + note);

                            // One timestamp feeds both the "present" header and the signed string,
                            // so the two always match. Reading the clock twice could make them
                            // differ.
                            String time = String.valueOf(System.currentTimeMillis());

                            Bra2rr.ccr822YcB_2.Crc3rPcPE_2 builder = r.rc3E2r();
                            builder.CYCr("present", time);
                            // The signed input is app id, package name, app key and time, joined
                            // in that order with no separator. Changing the order changes the
                            // signature.
                            builder.CYCr("Authorization", HealthUtils.sign(ApiConfig.settings.getAppId() + CareApplication.getAppContext().getPackageName()
                                    + ApiConfig.settings.getAppKey() + time));
                            String referring = AppPreferences.getInstance().getReferrer();
                            // This is the same fallback as the "cssaaiuoda" field in
                            // buildEventParams: the app id followed by "_organic". Keep the two in
                            // step.
                            if (referring == null) {
                                referring = ApiConfig.settings.getAppId() + "_organic";
                            }
                            // Debug builds never send the Referring header.
                            if (!ApiConfig.settings.isDebug()) {
                                builder.CYCr("Referring",referring);
                            }

                            Bra2rr.ccr822YcB_2 request = builder.Ec3rPr();
                            rBB_2 source = chain.Cr(request);
                            // The amount of body read here is limited to 1024 * 1024 = 1,048,576
                            // bytes.
                            Bra2rr.aC_2 body = source.ErB3arY(1024 * 1024);
                            // Decrypted with the app key. Every parser in this class expects the
                            // plain text produced here.
                            String result = HealthUtils.decrypt(ApiConfig.settings.getAppKey(), body.string());
                            HealthUtils.log("RESPONSE = " + note + "\n" + result);
                            // The rebuilt response keeps the original content type but carries the
                            // decrypted text as its body.
                            source = source.BEa()
                                    .Ec3rPr(Bra2rr.aC_2.create(source.rrE().contentType(), result))
                                    .PC();
                            return source;
                        }
                    }).ECPEc();
        }
        return httpClient;
    }

    /**
     * instance is created when this class is first initialized, and class initialization runs only
     * once, so every caller gets the same object.
     */
    public static class InstanceHolder {

        public static final HealthApi instance = new HealthApi();

        public static HealthApi get() {
            return instance;
        }

    }

    public interface DoneCallback {
        void onDone();
    }

    /**
     * onError carries no detail. The failure message is dropped before this callback is reached.
     */
    public interface ResultCallback<T> {
        void onSuccess(T t);

        void onError();
    }

}
