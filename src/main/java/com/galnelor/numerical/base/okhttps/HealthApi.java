/*
 * Client for the app's backend: each public method builds a request from user, device and app
 * settings and sends it through one shared OkHttpClient. The callback-based methods report the
 * parsed result on the Android main thread. Request-style calls run inside an RxJava Observable on
 * the io scheduler and succeed only when both the HTTP status and a code field inside the decoded
 * body equal 200. Event reports build a payload with buildAdParams, addDeviceParams and
 * buildEventParams, post it from a new thread without reading the reply, and are skipped when
 * ApiConfig marks a debug build. Every response passes through the interceptor in getHttpClient,
 * which adds signature headers and decrypts the body before Gson parses it.
 */
package com.galnelor.numerical.base.okhttps;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.Response;

import io.reactivex.functions.Consumer;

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

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

public class HealthApi {

    /**
     * One formatter shared by all events for the local time string; Locale.US keeps the digits
     * ASCII whatever the device locale. SimpleDateFormat is not thread-safe, hence the lock in
     * buildEventParams.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Created lazily by getHttpClient; every request in this class reads the client through that
     * method rather than through this field.
     */
    public OkHttpClient httpClient;

    /**
     * Returns the single instance held by InstanceHolder; the JVM creates it once when that holder
     * class is first initialized, so no lock is needed here.
     */
    public static HealthApi getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Sends the user's id, nickname and account to the update endpoint, but only for a logged-in
     * user; otherwise nothing happens. Both subscriber consumers are empty, so the caller learns
     * nothing about success or failure.
     */
    @SuppressLint("CheckResult")
    public void updateUserProfile(User user) {
        if (user.hasLogin()) {
            Observable.create(new ObservableOnSubscribe<Polish>() {
                @Override
                public void subscribe(ObservableEmitter<Polish> emitter) throws Exception {
                    // The same four fields go out twice: as URL query parameters here and again as
                    // the JSON body below, with the fourth set to an empty string in both places.
                    okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.get(ApiConfig.settings.getBaseUrl() + "/rx/boxes/pub1/mob/update").newBuilder();
                    builder.addQueryParameter("vllaraqyaokhr", user.getId());
                    builder.addQueryParameter("moyjivwpimvo", user.getNickName());
                    builder.addQueryParameter("axhpaz", user.getAccount());
                    builder.addQueryParameter("arsrfnpxfukk", "");
                    Map<String,Object> data=new HashMap<>();
                    data.put("vllaraqyaokhr",user.getId());
                    data.put("moyjivwpimvo",user.getNickName());
                    data.put("axhpaz",user.getAccount());
                    data.put("arsrfnpxfukk","");

                    okhttp3.Request request = new okhttp3.Request.Builder()
                            .url(builder.build())
            .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"),new com.google.gson.Gson().toJson(data)))
                            .build();
                    // execute() blocks until the reply arrives, which is why the body runs on the
                    // io scheduler; an IOException thrown here is caught by Observable.create and
                    // delivered as onError.
                    Response response = getHttpClient().newCall(request).execute();
                    // Success needs two checks: HTTP status 200, then a field inside the decoded
                    // body (getPolishPosition here) equal to 200. The other request methods follow
                    // the same pattern with differently named getters, and a failed check uses the
                    // body's text field as the error message.
                    if (response.code() == 200) {
                        BaseResponse<PolishData> rspResponse = new com.google.gson.Gson().fromJson(response.body().string(),
                                new com.google.gson.reflect.TypeToken<BaseResponse<PolishData>>() {
                                }.getType());
                        if (rspResponse.getBody().getPolishPosition() == 200) {
                            emitter.onNext(rspResponse.getBody().getPolishItem());
                        } else {
                            emitter.onError(new Throwable(rspResponse.getBody().getPolishLabel()));
                        }
                    } else {
                        emitter.onError(new Throwable(response.message()));
                    }
                    // If onError was already called, the emitter is disposed and this onComplete
                    // is ignored, so each stream ends with one terminal event.
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Polish>() {
                        @Override
                        public void accept(Polish polish) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }

    /**
     * Adds four device-level fields to params and returns the same map, creating a new one when
     * null is passed, so addDeviceParams(null) yields a map with just these four keys. The first
     * value is an empty string; the third is "Warm" while AppState reports loading and "Cold"
     * otherwise.
     */
    public final HashMap<String, Object> addDeviceParams(HashMap<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("wjxgygotc", "");
        params.put("bsmlngefw", AdIdFetcher.fetchAdvertisingId());
        params.put("zfypfdnzd", AppState.getInstance().isLoading() ? "Warm" : "Cold");
        params.put("eprcnsf", HealthUtils.getCountryCode());
        return params;
    }

    /**
     * Builds the ad fields of an event from the AdBody cached under placementId, which is also sent
     * as its own field.
     */
    public final HashMap<String, Object> buildAdParams(Long placementId, String action, String data, AdValue value, String adType) {
        // If no AdBody is returned for placementId, ad is null and the first getter below throws;
        // in reportEvent and reportAdShow that exception is swallowed and no event is sent.
        AdBody ad = adcache.AdCache.getAdBody(placementId);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tyvejf", ad.getAdUnitId());
        // An explicit adType overrides the ad's title; passing null falls back to the title.
        params.put("pfccpsejwh", adType == null ? ad.getTitle() : adType);
        params.put("zpjmxal", ad.getTargetUrl());
        params.put("bseuxnyy", action);
        params.put("uuxbbz", placementId);
        params.put("uslwudkfmdro", data);
        // Revenue arrives in micros, and dividing by one million gives the currency amount, e.g.
        // 1,500,000 micros -> 1.5 -> "1.5". Division by a power of ten always terminates, so
        // divide needs no rounding mode. Without a value, as reportEvent passes, both revenue keys
        // are left out.
        if (value != null) {
            BigDecimal decimal = new BigDecimal(value.getValueMicros()).divide(new BigDecimal("1000000.00"));
            params.put("qddttwfe", String.valueOf(decimal.doubleValue()));
            params.put("fjkofpsojxken", value.getCurrencyCode());
        }
        return params;
    }

    /**
     * Posts the question with the app id and device fingerprint and passes the parsed ChatGpt to
     * callback.onSuccess on the main thread. Any HTTP, body-code or I/O failure ends in
     * callback.onError, which receives no details.
     */
    @SuppressLint("CheckResult")
    public void askChatGpt(String question, ResultCallback<ChatGpt> callback) {
        Observable.create(new ObservableOnSubscribe<ChatGpt>() {
            @Override
            public void subscribe(ObservableEmitter<ChatGpt> emitter) throws Exception {
                Map<String,Object> infos=new HashMap<>();
                infos.put("vtasnfeeaom",ApiConfig.settings.getAppId());
                infos.put("lqqlhrkumye",HealthUtils.getDeviceFingerprint());
                infos.put("kwszvllycmi",question);
                infos.put("mqxbkqfhcen","sd4f5");

                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(ApiConfig.settings.getBaseUrl() + "/lip/case/verc/chat/completions")
                        .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"),new com.google.gson.Gson().toJson(infos)))
                        .build();
                Response response = getHttpClient().newCall(request).execute();


                if (response.code() == 200) {
                    // Uses the named ChatGptTypeToken subclass instead of an anonymous TypeToken;
                    // either way Gson receives the full generic type BaseResponse<ChatGptData>,
                    // which a plain class literal cannot carry because of erasure.
                    BaseResponse<ChatGptData> rspResponse = new com.google.gson.Gson().fromJson(response.body().string(), new ChatGptTypeToken().getType());
                    if (rspResponse.getBody().getResponseCode() == 200) {
                        emitter.onNext(rspResponse.getBody().getChoice());
                    } else {
                        emitter.onError(new Throwable(rspResponse.getBody().getReplyText()));
                    }
                } else {
                    emitter.onError(new Throwable(response.message()));
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChatGpt>() {
                    @Override
                    public void accept(ChatGpt chatGpt) throws Exception {
                        callback.onSuccess(chatGpt);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError();
                    }
                });
    }

    /**
     * Fire-and-forget: posts event "10006" with only device fields from a new thread, ignores the
     * reply and swallows every exception. Nothing is sent in a debug build. fetchAds calls this
     * after subscribing to its own request.
     */
    public void reportLaunch() {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, Object> params = buildEventParams("10006", addDeviceParams(null));
                        okhttp3.Request req = new okhttp3.Request.Builder()
                                .url(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(params)))
                                .build();
                        getHttpClient().newCall(req).execute();
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    /**
     * Same as reportLaunch but with event code "10005"; the call returns at once and its outcome
     * is never reported to the caller.
     */
    public void reportSessionEvent() {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, Object> params = buildEventParams("10005", addDeviceParams(null));
                        okhttp3.Request req = new okhttp3.Request.Builder()
                                .url(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(params)))
                                .build();
                        getHttpClient().newCall(req).execute();
                    } catch (Exception e) {
                    }
                }
            }).start();
        }
    }

    /**
     * Makes two sequential calls on one io thread. The first posts the account data with provider
     * "Google"; only if that body reports code 200 does the second fetch the user record by id.
     * The callback receives the Register from the second reply, and a failure at either step stops
     * the chain and calls callback.onError.
     */
    @SuppressLint("CheckResult")
    public void registerGoogleUser(User user, ResultCallback<Register> callback) {
        Observable.create(new ObservableOnSubscribe<Register>() {
            @Override
            public void subscribe(ObservableEmitter<Register> emitter) throws Exception {
                // Device fingerprint, country code, advertising id, device model and app version
                // accompany the account, id and nickname.
                Map<String,Object> infos=new HashMap<>();
                infos.put("mqwpgjml",HealthUtils.getDeviceFingerprint());
                infos.put("hwnhxecqcl",user.getAccount());
                infos.put("yjbbhrkyggaka","Google");
                infos.put("kgdyqmjim",user.getId());
                infos.put("rjebkcdulbud",user.getNickName());
                infos.put("hnpxcqlrgu",HealthUtils.getCountryCode());
                infos.put("srdicyobkk",AdIdFetcher.fetchAdvertisingId());
                infos.put("rtdskpbv", Build.MODEL);
                infos.put("gpzsjebw",HealthUtils.getAppVersionName());
                infos.put("fdehbuce",null);

                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(ApiConfig.settings.getBaseUrl() + "/gar/pluging/eg1/droves/ingress")
                        .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"),new com.google.gson.Gson().toJson(infos)))
                        .build();
                Response response = getHttpClient().newCall(request).execute();
                if (response.code() == 200) {
                    BaseResponse<RegisterData> rspResponse = new com.google.gson.Gson().fromJson(response.body().string(), new com.google.gson.reflect.TypeToken<BaseResponse<RegisterData>>() {
                    }.getType());
                    if (rspResponse.getBody().getCode() == 200) {
                        // First body accepted: the follow-up request carries user.getId() as its
                        // only query parameter and sets no body, so OkHttp sends it as a GET.
                        okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.get(ApiConfig.settings.getBaseUrl() + "/dc/drawer/verc/humans/material").newBuilder();
                        builder.addQueryParameter("cvtjjxh", user.getId());

                        okhttp3.Request r = new okhttp3.Request.Builder()
                                .url(builder.build())
                                .build();
                        Response res = getHttpClient().newCall(r).execute();
                        if (res.code() == 200) {
                            BaseResponse<RegisterData> bodyResponse = new com.google.gson.Gson().fromJson(res.body().string(),
                                    new com.google.gson.reflect.TypeToken<BaseResponse<RegisterData>>() {
                                    }.getType());
                            // The second reply is parsed into the same RegisterData type but
                            // checked through getStatusCode, not getCode, and its error text comes
                            // from getDetailMessage.
                            if (bodyResponse.getBody().getStatusCode() == 200) {
                                emitter.onNext(bodyResponse.getBody().getRegister());
                            } else {
                                emitter.onError(new Throwable(bodyResponse.getBody().getDetailMessage()));
                            }
                        } else {
                            emitter.onError(new Throwable(res.message()));
                        }
                    } else {
                        emitter.onError(new Throwable(rspResponse.getBody().getMessage()));
                    }
                } else {
                    emitter.onError(new Throwable(response.message()));
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Register>() {
                    @Override
                    public void accept(Register register) throws Exception {
                        callback.onSuccess(register);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError();
                    }
                });
    }

    /**
     * Posts the feedback text with the device fingerprint and app version; three other fields are
     * sent as empty strings. On success the callback gets an empty string, not data taken from the
     * reply.
     */
    @SuppressLint("CheckResult")
    public void sendFeedback(String text, ResultCallback<String> callback) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Map<String,Object> data=new HashMap<>();
                data.put("nvziqwqmxqdvv",HealthUtils.getDeviceFingerprint());
                data.put("cnmlbmhg","");
                data.put("osgrao","");
                data.put("qtitheougedtv",text);
                data.put("flhwpvm","");
                data.put("kryteksdj",HealthUtils.getAppVersionName());

                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(ApiConfig.settings.getBaseUrl() + "/cv/drawer/vera/poetry")
                        .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"),new com.google.gson.Gson().toJson(data)))
                        .build();
                Response response = getHttpClient().newCall(request).execute();
                if (response.code() == 200) {
                    BaseResponse<UserNoteData> bodyResponse = new com.google.gson.Gson().fromJson(response.body().string(),
                            new com.google.gson.reflect.TypeToken<BaseResponse<UserNoteData>>() {
                            }.getType());
                    if (bodyResponse.getBody().getPosition() == 200) {
                        emitter.onNext("");
                    } else {
                        emitter.onError(new Throwable(bodyResponse.getBody().getLabel()));
                    }
                } else {
                    emitter.onError(new Throwable(response.message()));
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callback.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void deleteSystolicRecords(List<Long> ids, ResultCallback<String> callback) {
        // The current user is read on the calling thread. If it is not logged in, callback.onError
        // runs immediately and synchronously, and no request is made.
        User user = HealthRecordRepository.getInstance().getCurrentUser();
        if (user.hasLogin()) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // Joins ids with commas and no spaces, e.g. [3, 7, 9] -> "3,7,9"; an empty
                    // list gives an empty string, which is still sent as the query value. A null
                    // list throws here and reaches callback.onError through Rx.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < ids.size(); i++) {
                        buffer.append(ids.get(i));
                        if (i != ids.size() - 1) {
                            buffer.append(",");
                        }
                    }
                    // The deletion is a GET; the ids travel only in the URL query.
                    okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.get(ApiConfig.settings.getBaseUrl() + "/hopi/pak/version1/systolic/remove").newBuilder();
                    builder.addQueryParameter("dgndeuhk", buffer.toString());
                    okhttp3.Request request = new okhttp3.Request.Builder()
                            .url(builder.build())
                            .build();
                    Response response = getHttpClient().newCall(request).execute();
                    if (response.code() == 200) {
                        BaseResponse<DeleteData> rspResponse = new com.google.gson.Gson().fromJson(response.body().string(),
                                new com.google.gson.reflect.TypeToken<BaseResponse<DeleteData>>() {
                                }.getType());
                        if (rspResponse.getBody().getDeleteFlag() == 200) {
                            emitter.onNext("");
                        } else {
                            emitter.onError(new Throwable(rspResponse.getBody().getDeleteReason()));
                        }
                    } else {
                        emitter.onError(new Throwable(response.message()));
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            callback.onSuccess(s);
                        }
                    }, new Consumer<Throwable>() {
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
     * Ensures a referrer lookup has been attempted before the caller continues. If a referrer is
     * already stored, onDone runs at once on the calling thread; otherwise the Play
     * install-referrer service is asked, and onDone runs on the main thread whether the lookup
     * succeeds, fails or disconnects.
     */
    @SuppressLint("CheckResult")
    public void fetchInstallReferrer(DoneCallback callback) {
        if (AppPreferences.getInstance().getReferrer() != null) {
            callback.onDone();
            return;
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // The connection callbacks arrive asynchronously, so the emitter is finished from
                // them rather than at the end of subscribe; subscribe returns as soon as
                // startConnection is called.
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(CareApplication.getAppContext()).build();
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        switch (responseCode) {
                            // Only an OK setup stores the referrer. Any other code, or a
                            // RemoteException while reading it, stores nothing, so the check at
                            // the top of this method finds no new value and the next call queries
                            // again.
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                try {
                                    AppPreferences.getInstance().saveReferrer(referrerClient.getInstallReferrer().getInstallReferrer());
                                } catch (RemoteException e) {
                                }
                                break;
                            default:
                                break;
                        }
                        // The connection is closed before emitting; onDone then follows on the
                        // main thread.
                        referrerClient.endConnection();
                        emitter.onNext("");
                        emitter.onComplete();
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                        emitter.onNext("");
                        emitter.onComplete();
                    }
                });
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callback.onDone();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onDone();
                    }
                });
    }

    /**
     * Wraps params in the common event envelope: app identity, device build info, AppState values,
     * eventName and timestamps. params is not merged key by key; it is serialized into one JSON
     * string under "qovbxa", so the posted body holds a JSON string nested inside JSON. params
     * must be non-null, and every caller here passes the result of addDeviceParams.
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
        event.put("qbpqzeru", AppState.getInstance().peekTag());
        // Locks the shared formatter because several report threads may format a time at the same
        // moment.
        synchronized (dateFormat) {
            event.put("bvgihflgs", dateFormat.format(new Date()));
        }
        // Also sends epoch milliseconds, which carry no time zone, alongside the formatted local
        // time.
        event.put("uhoknjns", System.currentTimeMillis());
        // Same fallback as the Referring header in getHttpClient: without a stored referrer the
        // value is the app id plus "_organic", e.g. id "abc" gives "abc_organic".
        String referring = AppPreferences.getInstance().getReferrer();
        event.put("cssaaiuoda", referring == null ? ApiConfig.settings.getAppId() + "_organic" : referring);
        event.put("qovbxa", new com.google.gson.Gson().toJson(params));
        params.put("eprcnsf", HealthUtils.getCountryCode());
        return event;
    }

    /**
     * Sends an ad event with code "10001", built from the ad cached under placementId and without
     * revenue fields.
     */
    public void reportEvent(String action, Long placementId, String data, String aType) {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The payload is built inside the try block, so a missing cached ad or any
                        // other exception just drops the event. The builders nest: ad fields
                        // first, then device fields added to that same map, then the map
                        // serialized into the envelope.
                        HashMap<String, Object> event = buildEventParams("10001",
                                addDeviceParams(buildAdParams(placementId, action, data, null, aType)));
                        okhttp3.Request req = new okhttp3.Request.Builder()
                                .url(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(event)))
                                .build();
                        getHttpClient().newCall(req).execute();
                    } catch (Exception ex) {

                    }
                }
            }).start();
        }
    }

    /**
     * Uses the same event code as reportEvent, with action "Show", empty data and the given
     * revenue value. ad.getPlacementId() is the key used to find the cached AdBody, so the ad must
     * be cached under it.
     */
    @SuppressLint("CheckResult")
    public void reportAdShow(AdBody ad, AdValue value, String aType) {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Unlike reportEvent, value is passed through, so the revenue and currency
                        // keys are included whenever value is non-null.
                        HashMap<String, Object> event = buildEventParams("10001",
                                addDeviceParams(buildAdParams(ad.getPlacementId(), "Show", "", value, aType)));
                        okhttp3.Request req = new okhttp3.Request.Builder()
                                .url(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(event)))
                                .build();
                        getHttpClient().newCall(req).execute();
                    } catch (Exception ex) {

                    }
                }
            }).start();
        }
    }

    /**
     * Posts event code "w0e42i" with device fields only, from a new thread, ignoring the reply and
     * any exception; nothing is sent in a debug build.
     */
    public void sendAnalyticsEvent(String name) {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, Object> event = buildEventParams("w0e42i", addDeviceParams(null));
                        okhttp3.Request req = new okhttp3.Request.Builder()
                                .url(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(event)))
                                .build();
                        getHttpClient().newCall(req).execute();
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    /**
     * Posts event "10007". fetchAds calls this from its io thread once the ad request has
     * executed.
     */
    public void sendStartupEvent() {
        if (!ApiConfig.settings.isDebug()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HashMap<String, Object> event = buildEventParams("10007", addDeviceParams(null));
                        okhttp3.Request req = new okhttp3.Request.Builder()
                                .url(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                                .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(event)))
                                .build();
                        getHttpClient().newCall(req).execute();
                    } catch (Exception e) {

                    }
                }
            }).start();
        }
    }

    /**
     * Unlike the other event methods, this one reads the reply and reports through the callback.
     * In a debug build nothing is sent and neither callback method is called, so callers must not
     * wait on it there.
     */
    @SuppressLint("CheckResult")
    public void reportLogging(ResultCallback<String> callback) {
        if (!ApiConfig.settings.isDebug()) {
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // The payload is the same as the other events but with code "10003", built on
                    // the io scheduler and posted to the same entry endpoint so its reply can be
                    // checked.
                    HashMap<String, Object> event = buildEventParams("10003", addDeviceParams(null));
                    okhttp3.Request request = new okhttp3.Request.Builder()
                            .url(ApiConfig.settings.getBaseUrl() + "/lip/appWare/assessment/vdot/entry")
                            .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(event)))
                            .build();
                    Response response = getHttpClient().newCall(request).execute();
                    if (response.code() == 200) {
                        BaseResponse<LoggingData> rspResponse = new com.google.gson.Gson().fromJson(response.body().string(),
                                new com.google.gson.reflect.TypeToken<BaseResponse<LoggingData>>() {
                                }.getType());
                        if (rspResponse.getBody().getLogLevel() == 200) {
                            emitter.onNext("");
                        } else {
                            emitter.onError(new Throwable(rspResponse.getBody().getLogTag()));
                        }
                    } else {
                        emitter.onError(new Throwable(response.message()));
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            callback.onSuccess(s);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            callback.onError();
                        }
                    });
        }
    }

    /**
     * Fetches the ad list for this app and device and hands it to callback.onSuccess on the main
     * thread. It also triggers two events: sendStartupEvent once the ad request has executed, and
     * reportLaunch right after subscribing. These run on separate threads, so their order at the
     * server is not fixed.
     */
    @SuppressLint("CheckResult")
    public void fetchAds(ResultCallback<List<AdBody>> callback) {
        Observable.create(new ObservableOnSubscribe<List<AdBody>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AdBody>> emitter) throws Exception {
                okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.get(ApiConfig.settings.getBaseUrl() + "/soft/stage/plug/v1-3/adRows").newBuilder();
                builder.addQueryParameter("lzflaqetfxc", ApiConfig.settings.getAppId());
                builder.addQueryParameter("ewvsdsfd", HealthUtils.getDeviceFingerprint());
                builder.addQueryParameter("uqfhov", "0");
                builder.addQueryParameter("hdaujtpqbbdf", "1123");
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(builder.build())
                        .build();
                Response response = getHttpClient().newCall(request).execute();
                // Runs after execute() returns and before the status check, so the startup event
                // goes out whether the ad request succeeded or not. An IOException from execute
                // skips it.
                HealthApi.this.sendStartupEvent();
                if (response.code() == 200) {
                    BaseResponse<AdListData> rspResponse = new com.google.gson.Gson().fromJson(response.body().string(),
                            new com.google.gson.reflect.TypeToken<BaseResponse<AdListData>>() {
                            }.getType());
                    if (rspResponse.getBody().getCode() == 200) {
                        emitter.onNext(rspResponse.getBody().getAdList());
                    } else {
                        emitter.onError(new Throwable(rspResponse.getBody().getMessage()));
                    }
                } else {
                    emitter.onError(new Throwable(response.message()));
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AdBody>>() {
                    @Override
                    public void accept(List<AdBody> list) throws Exception {
                        callback.onSuccess(list);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError();
                    }
                });
        // Runs at once: because of subscribeOn, the subscription above returns without waiting for
        // the ad request.
        reportLaunch();
    }

    /**
     * Fetches the app configuration by app id and device fingerprint plus four fixed query values,
     * and delivers the AppConfig to the callback on the main thread. Success is judged by
     * getVersionCode() of the body, and getName() supplies the error message.
     */
    @SuppressLint("CheckResult")
    public void fetchAppConfig(ResultCallback<AppConfig> callback) {
        Observable.create(new ObservableOnSubscribe<AppConfig>() {
            @Override
            public void subscribe(ObservableEmitter<AppConfig> emitter) throws Exception {
                okhttp3.HttpUrl.Builder builder = okhttp3.HttpUrl.get(ApiConfig.settings.getBaseUrl() + "/shard/board/pak/v1.2/onePlan/hope").newBuilder();
                builder.addQueryParameter("jtuygjd", ApiConfig.settings.getAppId());
                builder.addQueryParameter("vgjtewz", HealthUtils.getDeviceFingerprint());
                builder.addQueryParameter("advcrnmigs", "sfsdgfs");
                builder.addQueryParameter("yogbpolsmflgz", "sssxa");
                builder.addQueryParameter("xgwavz", "sssxa23");
                builder.addQueryParameter("ackjrbvfjjks", "asfgg");
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(builder.build())
                        .build();
                Response response = getHttpClient().newCall(request).execute();
                if (response.code() == 200) {
                    BaseResponse<AppConfigData> rspResponse = new com.google.gson.Gson().fromJson(response.body().string(),
                            new com.google.gson.reflect.TypeToken<BaseResponse<AppConfigData>>() {
                            }.getType());
                    if (rspResponse.getBody().getVersionCode() == 200) {
                        emitter.onNext(rspResponse.getBody().getConfig());
                    } else {
                        emitter.onError(new Throwable(rspResponse.getBody().getName()));
                    }
                } else {
                    emitter.onError(new Throwable(response.message()));
                }
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AppConfig>() {
                    @Override
                    public void accept(AppConfig config) throws Exception {
                        callback.onSuccess(config);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError();
                    }
                });
    }

    /**
     * Uploads all given records as one request for the logged-in user and returns the server's
     * Config list. Without a logged-in user, callback.onError runs synchronously and nothing is
     * sent.
     */
    @SuppressLint("CheckResult")
    public void uploadBloodPress(List<BloodPress> records, ResultCallback<List<Config>> callback) {
        User user = HealthRecordRepository.getInstance().getCurrentUser();
        if (user.hasLogin()) {
            Observable.create(new ObservableOnSubscribe<List<Config>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Config>> emitter) throws Exception {
                    List<Map<String, Object>> infos = new ArrayList<>();
                    if (records != null && records.size() != 0) {
                        // Each record becomes one object. The three numeric readings are sent as
                        // strings via String.valueOf, while date, native id, remark, deleted flag
                        // and id keep their own types, and every object repeats the user id from
                        // getUserId().
                        for (int i = 0; i < records.size(); i++) {
                            BloodPress record = records.get(i);
                            Map<String, Object> info = new HashMap<>();
                            info.put("vqhlymsa", user.getUserId());
                            info.put("izjskbho", String.valueOf(record.getShousuoya()));
                            info.put("tvukxbo", String.valueOf(record.getShouzhangya()));
                            info.put("bcmpyg", String.valueOf(record.getMaibo()));
                            info.put("xddajjsktn", record.getDateTime());
                            info.put("grefxlc", record.getNativeId());
                            info.put("phnxjcrxwv", record.getRemark());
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
                    // The body is a JSON array, not an object as in the other POSTs here.
                    okhttp3.Request request = new okhttp3.Request.Builder()
                            .url(ApiConfig.settings.getBaseUrl() + "/ben/pluging/version1-1/health/asynchronous")
                            .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(infos)))
                            .build();
                    Response response = getHttpClient().newCall(request).execute();
                    if (response.code() == 200) {
                        BaseResponse<ConfigData> rspResponse = new com.google.gson.Gson().fromJson(response.body().string(),
                                new com.google.gson.reflect.TypeToken<BaseResponse<ConfigData>>() {
                                }.getType());
                        if (rspResponse.getBody().getConfigVersion() == 200) {
                            emitter.onNext(rspResponse.getBody().getConfigList());
                        } else {
                            emitter.onError(new Throwable(rspResponse.getBody().getConfigName()));
                        }
                    } else {
                        emitter.onError(new Throwable(response.message()));
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Config>>() {
                        @Override
                        public void accept(List<Config> list) throws Exception {
                            callback.onSuccess(list);
                        }
                    }, new Consumer<Throwable>() {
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
     * Posts a single record for the logged-in user and returns the Chronicle from the reply. It
     * sends the same readings as uploadBloodPress under different keys, without the deleted flag
     * or id. A logged-out user gets callback.onError at once.
     */
    @SuppressLint("CheckResult")
    public void saveChronicle(BloodPress record, ResultCallback<Chronicle> callback) {
        User user = HealthRecordRepository.getInstance().getCurrentUser();
        if (user.hasLogin()) {
            Observable.create(new ObservableOnSubscribe<Chronicle>() {
                @Override
                public void subscribe(ObservableEmitter<Chronicle> emitter) throws Exception {
                    Map<String, Object> data = new HashMap<>();
                    data.put("iaqdlcdkmity", user.getUserId());
                    data.put("esstwkg", String.valueOf(record.getShousuoya()));
                    data.put("fdgpqvep", String.valueOf(record.getShouzhangya()));
                    data.put("jybktztaxk", String.valueOf(record.getMaibo()));
                    data.put("styetptsn", record.getDateTime());
                    data.put("jwafdmkodvkmo", record.getRemark());
                    data.put("tvpevymep", record.getNativeId());

                    okhttp3.Request request = new okhttp3.Request.Builder()
                            .url(ApiConfig.settings.getBaseUrl() + "/cv/plug/tag1-1/care")
                            .post(RequestBody.create(okhttp3.MediaType.parse("application/json;charset=utf-8"), new com.google.gson.Gson().toJson(data)))
                            .build();
                    Response response = getHttpClient().newCall(request).execute();
                    if (response.code() == 200) {
                        BaseResponse<ChronicleData> rspResponse = new com.google.gson.Gson().fromJson(response.body().string(),
                                new com.google.gson.reflect.TypeToken<BaseResponse<ChronicleData>>() {
                                }.getType());
                        if (rspResponse.getBody().getChronicleLevel() == 200) {
                            emitter.onNext(rspResponse.getBody().getChronicleRecord());
                        } else {
                            emitter.onError(new Throwable(rspResponse.getBody().getChronicleTitle()));
                        }
                    } else {
                        emitter.onError(new Throwable(response.message()));
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Chronicle>() {
                        @Override
                        public void accept(Chronicle chronicle) throws Exception {
                            callback.onSuccess(chronicle);
                        }
                    }, new Consumer<Throwable>() {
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
     * Builds the shared client once. The method is synchronized so that threads calling it
     * together, such as the event methods' own threads, cannot create two clients. The connect,
     * read and write timeouts are each two hours.
     */
    public final synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(2, TimeUnit.HOURS)
                    .readTimeout(2, TimeUnit.HOURS)
                    .writeTimeout(2, TimeUnit.HOURS)
                    .addInterceptor(new Interceptor() {
                        @NonNull
                        @Override
                        public Response intercept(@NonNull Chain chain) throws IOException {
                            // Runs for every request: logs the URL, adds the timestamp and
                            // signature headers, then replaces the reply body with its decrypted
                            // text.
                            okhttp3.Request r = chain.request();
                            String note = r.url().toString();
                            HealthUtils.ignoreDebugMessage("REQUEST = " + note);

                            // One millisecond timestamp goes both into the "present" header and
                            // into the signed string, so the two describe the same moment. The
                            // signed input is app id + package name + app key + time.
                            String time = String.valueOf(System.currentTimeMillis());

                            okhttp3.Request.Builder builder = r.newBuilder();
                            builder.header("present", time);
                            builder.header("Authorization", HealthUtils.sign(ApiConfig.settings.getAppId() + CareApplication.getAppContext().getPackageName()
                                    + ApiConfig.settings.getAppKey() + time));
                            String referring = AppPreferences.getInstance().getReferrer();
                            if (referring == null) {
                                referring = ApiConfig.settings.getAppId() + "_organic";
                            }
                            // The Referring header is added only outside debug builds, using the
                            // same "_organic" fallback as buildEventParams.
                            if (!ApiConfig.settings.isDebug()) {
                                builder.header("Referring",referring);
                            }

                            okhttp3.Request request = builder.build();
                            Response source = chain.proceed(request);
                            // peekBody copies up to 1024 * 1024 = 1,048,576 bytes into a new body,
                            // after which the original is closed. The copy is then decrypted with
                            // the app key.
                            okhttp3.ResponseBody body = source.peekBody(1024 * 1024);
                            source.body().close();
                            String result = HealthUtils.decryptAes(ApiConfig.settings.getAppKey(), body.string());
                            HealthUtils.ignoreDebugMessage("RESPONSE = " + note + "\n" + result);
                            // The decrypted text replaces the body while the original status and
                            // headers are kept, so the request methods parse the decrypted text
                            // with Gson.
                            source = source.newBuilder()
                                    .body(okhttp3.ResponseBody.create(source.body().contentType(), result))
                                    .build();
                            return source;
                        }
                    }).build();
        }
        return httpClient;
    }

    /**
     * Holder for the single HealthApi. Its field is initialized when this class is first used,
     * which happens on the first get() call.
     */
    public static class InstanceHolder {

        public static final HealthApi instance = new HealthApi();

        public static HealthApi get() {
            return instance;
        }

    }

    /**
     * Completion signal with no result, used by fetchInstallReferrer for both success and failure.
     */
    public interface DoneCallback {
        void onDone();
    }

    /**
     * Called on the main thread by the Rx-based methods, or on the caller's thread when a method
     * rejects a logged-out user. onError takes no argument, so the message of the failing
     * Throwable never reaches the caller.
     */
    public interface ResultCallback<T> {
        void onSuccess(T t);

        void onError();
    }

}
