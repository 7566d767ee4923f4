/*
 * Stores a health app's data in a local Realm database: a current user, one user config, and
 * blood-pressure, blood-sugar and heart-rate readings. initRealm must run first to set the default
 * configuration. getRealm then opens one cached instance, which every method shares until close
 * drops it. Readings belong to the user from getCurrentUser, matched by localId, so the reads and
 * the bulk blood-pressure methods resolve that user first. Single readings are upserted or removed
 * by the pair localId and nativeId. The per-user reads filter on the deleted flag, and those that
 * sort order by dateTime, newest first.
 */
package com.galnelor.numerical.utils;

import android.content.Context;

import com.galnelor.numerical.bean.BloodPress;
import com.galnelor.numerical.bean.BloodSugar;
import com.galnelor.numerical.bean.Config;
import com.galnelor.numerical.bean.HeartRate;
import com.galnelor.numerical.bean.User;
import com.galnelor.numerical.bean.UserConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HealthRecordRepository {
    /**
     * Cached instance handed out by getRealm: null until first use and again after close. A Realm
     * instance is bound to the thread that opened it, so this one serves only that thread.
     */
    public Realm realm;
    /**
     * Read only by initRealm, so a change takes effect only if made before that call.
     */
    public static long schemaVersion = 3;

    /**
     * The JVM initializes this holder, and so builds INSTANCE, once, on its first access.
     */
    public static class SingletonHolder {
        public static final HealthRecordRepository INSTANCE = new HealthRecordRepository();

        public static HealthRecordRepository getInstance() {
            return INSTANCE;
        }
    }

    public static HealthRecordRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Must run before any other method, since getRealm relies on the default configuration set
     * here.
     */
    public void initRealm(Context context) {
        Realm.init(context);
        // With deleteRealmIfMigrationNeeded, a schema change wipes the stored file instead of
        // migrating it, losing all records. allowWritesOnUiThread lets the executeTransaction
        // calls below run on the main thread.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name("bp_care.realm")
                .deleteRealmIfMigrationNeeded().allowWritesOnUiThread(true).schemaVersion(schemaVersion)
                .build());
    }

    public Realm getRealm() {
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    /**
     * Returns the row flagged curr, or creates and stores one when none exists. The result is
     * never a live object, so edits to it persist only through saveUser.
     */
    public User getCurrentUser() {
        User user = getRealm().where(User.class).equalTo("curr", true).findFirst();
        if (user == null) {
            User newUser = new User();
            // The localId is the clock reading in milliseconds at creation. Readings are later
            // tied to the user by this value.
            newUser.setLocalId(System.currentTimeMillis());
            newUser.setCurr(true);
            getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealm(newUser);
                }
            });
            // This is the unmanaged object that was passed to copyToRealm, not the stored row.
            return newUser;
        } else {
            // copyFromRealm gives a detached copy that can be changed outside a transaction.
            return getRealm().copyFromRealm(user);
        }
    }

    /**
     * Updates the stored user whose localId matches. When no row matches, nothing is written.
     * localId itself is never changed here.
     */
    public void saveUser(User userData) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                User user = bgRealm.where(User.class)
                        .equalTo("localId", userData.getLocalId()).findFirst();
                if (user != null) {
                    user.setUserId(userData.getUserId());
                    user.setAccount(userData.getAccount());
                    user.setNickName(userData.getNickName());
                    user.setRemark(userData.getRemark());
                    user.setCurr(userData.isCurr());
                    user.setIcon(userData.getIcon());
                    user.setId(userData.getId());
                }
            }
        });
    }

    /**
     * Like getCurrentUser, this hands back an unmanaged object, or a detached copy, so changes
     * need saveUserConfig.
     */
    public UserConfig getUserConfig() {
        UserConfig config = getRealm().where(UserConfig.class).findFirst();
        // With no stored config, a fresh one (guide true) is stored and that same object returned.
        if (config == null) {
            UserConfig newConfig = new UserConfig();
            getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealm(newConfig);
                }
            });
            return newConfig;
        } else {
            return getRealm().copyFromRealm(config);
        }
    }

    public void saveUserConfig(UserConfig configData) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // One config is kept: the stored one is replaced by the one passed in.
                bgRealm.where(UserConfig.class).findAll().deleteAllFromRealm();
                bgRealm.copyToRealm(configData);
            }
        });
    }

    /**
     * Gives the current user's userId to that user's blood-pressure rows whose userId is still
     * empty. getCurrentUser may run its own write transaction, so it is called before this one
     * opens.
     */
    public void bindBloodPressesToUser() {
        User currentUser = getCurrentUser();
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                RealmResults<BloodPress> bloodPresses = bgRealm.where(BloodPress.class)
                        .equalTo("localId", currentUser.getLocalId())
                        .equalTo("userId", "").findAll();
                if (bloodPresses != null) {
                    // setString updates every matched row in one call. With no match the results
                    // are empty and nothing changes.
                    bloodPresses.setString("userId", currentUser.getUserId());
                }
            }
        });
    }

    /**
     * Replaces all of the current user's blood-pressure rows with rows built from configs. Each
     * new row is marked uploaded 1 and deleted 0.
     */
    public void replaceBloodPresses(List<Config> configs) {
        // Resolved once, before the write block, so the removal and the insert use the same
        // localId.
        User currentUser = getCurrentUser();
        // A null or empty list builds no rows, so it clears every blood-pressure row for the
        // current user and adds none.
        final List<BloodPress> bloodPresses = new ArrayList<>();
        for (int i = 0; configs != null && i < configs.size(); i++) {
            BloodPress bloodPress = new BloodPress();
            bloodPress.setId(configs.get(i).getRequestTimeout());
            bloodPress.setNativeId(configs.get(i).getNativeId());
            bloodPress.setLocalId(currentUser.getLocalId());
            bloodPress.setDateTime(configs.get(i).getValidFromTime());
            // Integer.parseInt throws NumberFormatException on null or non-numeric text; the old
            // rows are removed only after every entry is parsed, so a bad entry leaves them as
            // they were.
            bloodPress.setShousuoya(Integer.parseInt(configs.get(i).getApiToken()));
            bloodPress.setShouzhangya(Integer.parseInt(configs.get(i).getServerUrl()));
            bloodPress.setMaibo(Integer.parseInt(configs.get(i).getMaibo()));
            bloodPress.setRemark(configs.get(i).getServerHost());
            bloodPress.setUploaded(1);
            bloodPress.setDeleted(0);
            bloodPresses.add(bloodPress);
        }
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // Rows are matched by localId alone, so rows of any deleted or uploaded state are
                // removed. For example, 5 stored rows and 2 configs leave exactly 2 rows.
                RealmResults<BloodPress> oldBloodPresses = bgRealm.where(BloodPress.class)
                        .equalTo("localId", currentUser.getLocalId()).findAll();
                if (oldBloodPresses != null) {
                    oldBloodPresses.deleteAllFromRealm();
                }
                bgRealm.copyToRealm(bloodPresses);
            }
        });
    }

    /**
     * Upserts one reading keyed by localId plus nativeId. The first match gets every field
     * overwritten from the argument.
     */
    public void saveBloodPress(BloodPress bloodPress) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                BloodPress bpData = bgRealm.where(BloodPress.class)
                        .equalTo("localId", bloodPress.getLocalId())
                        .equalTo("nativeId", bloodPress.getNativeId()).findFirst();
                if (bpData == null) {
                    // With no match, the argument is inserted as given, including whatever localId
                    // it carries.
                    bgRealm.copyToRealm(bloodPress);
                } else {
                    bpData.setId(bloodPress.getId());
                    bpData.setLocalId(bloodPress.getLocalId());
                    bpData.setUserId(bloodPress.getUserId());
                    bpData.setDateTime(bloodPress.getDateTime());
                    bpData.setShousuoya(bloodPress.getShousuoya());
                    bpData.setShouzhangya(bloodPress.getShouzhangya());
                    bpData.setMaibo(bloodPress.getMaibo());
                    bpData.setMood(bloodPress.getMood());
                    bpData.setHand(bloodPress.getHand());
                    bpData.setPosition(bloodPress.getPosition());
                    bpData.setMedicine(bloodPress.getMedicine());
                    bpData.setRemark(bloodPress.getRemark());
                    bpData.setUploaded(bloodPress.getUploaded());
                    bpData.setDeleted(bloodPress.getDeleted());
                }
            }
        });
    }

    /**
     * Removes the matching row outright rather than setting its deleted flag. When nothing
     * matches, this does nothing.
     */
    public void deleteBloodPress(BloodPress bloodPress) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                BloodPress realmData = bgRealm.where(BloodPress.class)
                        .equalTo("localId", bloodPress.getLocalId())
                        .equalTo("nativeId", bloodPress.getNativeId()).findFirst();
                if (realmData != null) {
                    realmData.deleteFromRealm();
                }
            }
        });
    }

    /**
     * Returns a detached copy of the current user's newest reading not marked deleted, or null
     * when there is none.
     */
    public BloodPress getLatestBloodPress() {
        User currentUser = getCurrentUser();
        BloodPress realmData = getRealm().where(BloodPress.class)
                .equalTo("deleted", 0)
                .equalTo("localId", currentUser.getLocalId())
                .sort("dateTime", Sort.DESCENDING)
                .findFirst();
        if (realmData != null) {
            return getRealm().copyFromRealm(realmData);
        }
        return null;
    }

    /**
     * Returns live, managed results. They stay valid only while the cached Realm is open, and they
     * become unusable after close. When either date is null, no range filter is applied and every
     * non-deleted reading of the user is returned.
     */
    public RealmResults<BloodPress> getBloodPresses(Date start, Date end) {
        User currentUser = getCurrentUser();
        RealmQuery<BloodPress> bloodPressQuery = getRealm().where(BloodPress.class)
                .equalTo("deleted", 0).equalTo("localId", currentUser.getLocalId());
        if (start != null && end != null) {
            // Widen the range to cover the whole start and end days
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            // For example, a start at 14:30:12.250 becomes 00:00:00.000 of the same day.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long startTime = calendar.getTimeInMillis();
            calendar = Calendar.getInstance();
            calendar.setTime(end);
            // For example, an end at 09:15:20.500 becomes 23:59:59 of its day. The millisecond
            // field is not reset, so it keeps .500.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long endTime = calendar.getTimeInMillis();
            // between includes both ends, and dateTime is compared as epoch milliseconds.
            bloodPressQuery = bloodPressQuery.between("dateTime", startTime, endTime);
        }
        return bloodPressQuery.sort("dateTime", Sort.DESCENDING).findAll();
    }

    /**
     * Returns detached copies of the current user's rows whose deleted flag is 1. It returns null,
     * not an empty list, when there are none.
     */
    public List<BloodPress> getBloodPressList() {
        User currentUser = getCurrentUser();
        RealmResults<BloodPress> bloodPresses = getRealm().where(BloodPress.class)
                .equalTo("deleted", 1)
                .equalTo("localId", currentUser.getLocalId())
                .findAll();
        if (bloodPresses != null && bloodPresses.size() != 0) {
            return getRealm().copyFromRealm(bloodPresses);
        }
        return null;
    }

    /**
     * Same upsert rule as saveBloodPress: the key is localId plus nativeId, and a match has all
     * fields overwritten.
     */
    public void saveBloodSugar(BloodSugar bloodSugar) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                BloodSugar bsData = bgRealm.where(BloodSugar.class)
                        .equalTo("localId", bloodSugar.getLocalId())
                        .equalTo("nativeId", bloodSugar.getNativeId()).findFirst();
                if (bsData == null) {
                    bgRealm.copyToRealm(bloodSugar);
                } else {
                    bsData.setId(bloodSugar.getId());
                    bsData.setLocalId(bloodSugar.getLocalId());
                    bsData.setUserId(bloodSugar.getUserId());
                    bsData.setDateTime(bloodSugar.getDateTime());
                    bsData.setSugarRate1(bloodSugar.getSugarRate1());
                    bsData.setSugarRate2(bloodSugar.getSugarRate2());
                    bsData.setRateType(bloodSugar.getRateType());
                    bsData.setStatus(bloodSugar.getStatus());
                    bsData.setMood(bloodSugar.getMood());
                    bsData.setAlcohol(bloodSugar.getAlcohol());
                    bsData.setMedicine(bloodSugar.getMedicine());
                    bsData.setRemark(bloodSugar.getRemark());
                    bsData.setUploaded(bloodSugar.getUploaded());
                    bsData.setDeleted(bloodSugar.getDeleted());
                }
            }
        });
    }

    /**
     * Removes the matching row outright. When nothing matches, this does nothing.
     */
    public void deleteBloodSugar(BloodSugar bloodSugar) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                BloodSugar realmData = bgRealm.where(BloodSugar.class)
                        .equalTo("localId", bloodSugar.getLocalId())
                        .equalTo("nativeId", bloodSugar.getNativeId()).findFirst();
                if (realmData != null) {
                    realmData.deleteFromRealm();
                }
            }
        });
    }

    /**
     * Returns a detached copy of the newest non-deleted blood-sugar reading for the current user,
     * or null.
     */
    public BloodSugar getLatestBloodSugar() {
        User currentUser = getCurrentUser();
        BloodSugar realmData = getRealm().where(BloodSugar.class)
                .equalTo("deleted", 0)
                .equalTo("localId", currentUser.getLocalId())
                .sort("dateTime", Sort.DESCENDING)
                .findFirst();
        if (realmData != null) {
            return getRealm().copyFromRealm(realmData);
        }
        return null;
    }

    /**
     * Returns live results with the same whole-day widening as getBloodPresses. They become
     * unusable after close.
     */
    public RealmResults<BloodSugar> getBloodSugars(Date start, Date end) {
        User currentUser = getCurrentUser();
        RealmQuery<BloodSugar> bloodSugarQuery = getRealm().where(BloodSugar.class)
                .equalTo("deleted", 0).equalTo("localId", currentUser.getLocalId());
        if (start != null && end != null) {
            // Widen the range to cover the whole start and end days
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long startTime = calendar.getTimeInMillis();
            calendar = Calendar.getInstance();
            calendar.setTime(end);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long endTime = calendar.getTimeInMillis();
            bloodSugarQuery = bloodSugarQuery.between("dateTime", startTime, endTime);
        }
        return bloodSugarQuery.sort("dateTime", Sort.DESCENDING).findAll();
    }

    /**
     * Upserts a heart-rate reading keyed by localId plus nativeId, overwriting all fields on a
     * match.
     */
    public void saveHeartRate(HeartRate heartRate) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                HeartRate nrData = bgRealm.where(HeartRate.class)
                        .equalTo("localId", heartRate.getLocalId())
                        .equalTo("nativeId", heartRate.getNativeId()).findFirst();
                if (nrData == null) {
                    bgRealm.copyToRealm(heartRate);
                } else {
                    nrData.setId(heartRate.getId());
                    nrData.setLocalId(heartRate.getLocalId());
                    nrData.setUserId(heartRate.getUserId());
                    nrData.setDateTime(heartRate.getDateTime());
                    nrData.setRate(heartRate.getRate());
                    nrData.setMood(heartRate.getMood());
                    nrData.setActivity(heartRate.getActivity());
                    nrData.setCaffeine(heartRate.getCaffeine());
                    nrData.setMedicine(heartRate.getMedicine());
                    nrData.setRemark(heartRate.getRemark());
                    nrData.setUploaded(heartRate.getUploaded());
                    nrData.setDeleted(heartRate.getDeleted());
                }
            }
        });
    }

    /**
     * Removes the matching heart-rate row outright. When nothing matches, this does nothing.
     */
    public void deleteHeartRate(HeartRate heartRate) {
        getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                HeartRate realmData = bgRealm.where(HeartRate.class)
                        .equalTo("localId", heartRate.getLocalId())
                        .equalTo("nativeId", heartRate.getNativeId()).findFirst();
                if (realmData != null) {
                    realmData.deleteFromRealm();
                }
            }
        });
    }

    /**
     * Returns a detached copy of the newest non-deleted heart-rate reading for the current user,
     * or null.
     */
    public HeartRate getLatestHeartRate() {
        User currentUser = getCurrentUser();
        HeartRate realmData = getRealm().where(HeartRate.class)
                .equalTo("deleted", 0)
                .equalTo("localId", currentUser.getLocalId())
                .sort("dateTime", Sort.DESCENDING)
                .findFirst();
        if (realmData != null) {
            return getRealm().copyFromRealm(realmData);
        }
        return null;
    }

    /**
     * Returns live results filtered the same way as the other range queries, valid only until
     * close.
     */
    public RealmResults<HeartRate> getHeartRates(Date start, Date end) {
        User currentUser = getCurrentUser();
        RealmQuery<HeartRate> heartRateQuery = getRealm().where(HeartRate.class)
                .equalTo("deleted", 0).equalTo("localId", currentUser.getLocalId());
        if (start != null && end != null) {
            // Widen the range to cover the whole start and end days
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long startTime = calendar.getTimeInMillis();
            calendar = Calendar.getInstance();
            calendar.setTime(end);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long endTime = calendar.getTimeInMillis();
            heartRateQuery = heartRateQuery.between("dateTime", startTime, endTime);
        }
        return heartRateQuery.sort("dateTime", Sort.DESCENDING).findAll();
    }

    /**
     * Clearing the field makes the next getRealm open a fresh instance. Live results from the
     * closed one are no longer usable.
     */
    public void close() {
        if (realm != null) {
            realm.close();
        }
        realm = null;
    }
}
