/*
 * Maps string event keys to long ad placement IDs. It keeps two parallel sets of tables and picks
 * between them on every call by asking AdCache.useLongIds(): true selects the LONG_* tables, built
 * from the _V2 and _V3 constants, and false selects the plain tables, built mostly from the _V1
 * constants. Callers pass an EVENT_* key to getEventId, or to one of its alias names, which looks
 * the key up in the full table of the active set. The category getters instead return a whole
 * table of open, interstitial, native or reward placements. All tables are HashMaps created once
 * in the companion object and handed out by reference, and DESCRIPTIONS gives a Chinese text label
 * per key whatever the flag says.
 */
package com.galnelor.numerical.utils

import adcache.AdCache

/**
 * ✅ 事件–广告 ID 映射表
 *
 * 约定：
 *  - 键：事件 key
 *  - 值：广告位 ID（long）
 *  - AdCache.useLongIds() 为 true 时取 V2 系列表，否则取 V1 系列表
 */
class EventIdTable {

    /**
     * Every constant, table and function lives here, so callers use EventIdTable.getEventId(...)
     * without an instance; the maps are built once, when the companion is first touched, and stay
     * the same objects for the life of the process.
     */
    companion object {

        // ----------------- 常量（按功能顺序组织） -----------------

        // 启动 / 开屏
        const val ID_COLD_OPEN_V2: Long = 1938173961661714432L
        /**
         * Constants come in pairs per placement: the _V2 line feeds the LONG_* tables
         * (useLongIds() true) and the _V1 line feeds ALL_IDS and the matching plain category table
         * (useLongIds() false), so adding a placement means adding both constants and an entry in
         * both sets.
         */
        const val ID_COLD_OPEN_V1: Long = 1910608196071591936L
        const val ID_HOT_OPEN_V2: Long = 1938174080966201344L
        const val ID_HOT_OPEN_V1: Long = 1910608245216120832L
        const val ID_LANGUAGE_OPEN_V2: Long = 1938174199310979072L // V2
        const val ID_LANGUAGE_OPEN_V1: Long = 1910608288182439936L

        // 插页
        const val ID_LANGUAGE_INTER_V2: Long = 1938174756739485696L
        /**
         * The interstitial pairs follow the same split: each _V1 value goes into ALL_IDS and
         * INTER_IDS, each _V2 value into LONG_ALL_IDS and LONG_INTER_IDS.
         */
        const val ID_LANGUAGE_INTER_V1: Long = 1910610281856765952L
        const val ID_BACK_INTER_V2: Long = 1938174756761374720L
        const val ID_BACK_INTER_V1: Long = 1910610324403916800L
        const val ID_BP_MAIN_INTER_V2: Long = 1938174756786278400L
        const val ID_BP_MAIN_INTER_V1: Long = 1910610364682604544L
        const val ID_HR_MAIN_INTER_V2: Long = 1938174756806463488L
        const val ID_HR_MAIN_INTER_V1: Long = 1910610411223650304L
        const val ID_BS_MAIN_INTER_V2: Long = 1938174756826910720L
        const val ID_BS_MAIN_INTER_V1: Long = 1910610451291049984L
        const val ID_AI_MAIN_INTER_V2: Long = 1938174756849455104L
        const val ID_AI_MAIN_INTER_V1: Long = 1910610495061889024L
        const val ID_NEWS_MAIN_INTER_V2: Long = 1938174756870557696L
        const val ID_NEWS_MAIN_INTER_V1: Long = 1910610536238551040L
        const val ID_ADD_INTER_V2: Long = 1938174756890480640L
        const val ID_ADD_INTER_V1: Long = 1910610592324521984L
        const val ID_ADD_EDIT_SUCCESS_INTER_V2: Long = 1938174756910665728L
        const val ID_ADD_EDIT_SUCCESS_INTER_V1: Long = 1910610634234138624L
        const val ID_HISTORY_MAIN_INTER_V2: Long = 1938174756931112960L
        const val ID_HISTORY_MAIN_INTER_V1: Long = 1910610761833910272L
        const val ID_OUT_MAIN_INTER_V2: Long = 1938174757040427008L
        const val ID_OUT_MAIN_INTER_V1: Long = 1915253960115228672L
        /**
         * Used by ALL_IDS and INTER_IDS. Unlike the other interstitial placements, this one has no
         * _V2 constant.
         */
        const val ID_RANGE_MAIN_INTER_V1: Long = 1910610800274051072L
        /**
         * Referenced by LONG_ALL_IDS and LONG_INTER_IDS; because it equals the V1 value,
         * getEventId(EVENT_RANGE_MAIN_INTER) returns the same number whether useLongIds() is true
         * or false.
         */
        const val ID_RANGE_MAIN_INTER_V1_ALIAS: Long = 1910610800274051072L // 与上一项同值
        const val ID_NEWS_DETAIL_INTER_V2: Long = 1938174756975546368L
        const val ID_NEWS_DETAIL_INTER_V1: Long = 1910610843620872192L
        const val ID_CHAT_MAIN_INTER_V2: Long = 1938174756999139328L
        const val ID_CHAT_MAIN_INTER_V1: Long = 1910610887305072640L
        const val ID_SET_MAIN_INTER_V2: Long = 1938174757021421568L
        const val ID_SET_MAIN_INTER_V1: Long = 1910610933862240256L

        // Native（原生）
        const val ID_LANGUAGE_NATIVE_V2: Long = 1938174756450471936L
        /**
         * Native pairs go to NATIVE_IDS and ALL_IDS (V1) or LONG_NATIVE_IDS and LONG_ALL_IDS (V2);
         * the thirteen keys are the same in both native tables.
         */
        const val ID_LANGUAGE_NATIVE_V1: Long = 1910609194254340096L
        const val ID_HOME_NATIVE_V2: Long = 1938174756480487424L
        const val ID_HOME_NATIVE_V1: Long = 1910609231842643968L
        const val ID_BP_HOME_NATIVE_V2: Long = 1938174756499886080L
        const val ID_BP_HOME_NATIVE_V1: Long = 1910609285232070656L
        const val ID_HR_HOME_NATIVE_V2: Long = 1938174756521906176L
        const val ID_HR_HOME_NATIVE_V1: Long = 1910609329473196032L
        const val ID_BS_HOME_NATIVE_V2: Long = 1938174756542615552L
        const val ID_BS_HOME_NATIVE_V1: Long = 1910609367940337664L
        const val ID_ADD_EDIT_NATIVE_V2: Long = 1938174756562538496L
        const val ID_ADD_EDIT_NATIVE_V1: Long = 1910609402988204032L
        const val ID_REPORT_NATIVE_V2: Long = 1938174756583903232L
        const val ID_REPORT_NATIVE_V1: Long = 1910609482694791168L
        const val ID_HISTORY_NATIVE_V2: Long = 1938174756608675840L
        const val ID_HISTORY_NATIVE_V1: Long = 1910609527527706624L
        const val ID_RANGE_NATIVE_V2: Long = 1938174756630171648L
        const val ID_RANGE_NATIVE_V1: Long = 1910609568854839296L
        const val ID_NEWS_LIST_NATIVE_V2: Long = 1938174756651667456L
        const val ID_NEWS_LIST_NATIVE_V1: Long = 1910609611908714496L
        const val ID_NEWS_DETAIL_NATIVE_V2: Long = 1938174756672638976L
        const val ID_NEWS_DETAIL_NATIVE_V1: Long = 1910609648109621248L
        const val ID_AI_HOME_NATIVE_V2: Long = 1938174756698591232L
        const val ID_AI_HOME_NATIVE_V1: Long = 1910609684227559424L
        const val ID_AI_CHAT_NATIVE_V2: Long = 1938174756717858816L
        const val ID_AI_CHAT_NATIVE_V1: Long = 1910609732008546304L
        // Rewarded
        const val ID_REPORT_REWARD_V3: Long = 1939937250932822016L
        /**
         * The reward IDs cross over between the sets: in V1 tables report_reward maps to
         * ID_REPORT_REWARD_V3 and inter_report_reward to ID_INTER_REPORT_REWARD_V3_B, while in V2
         * tables report_reward maps to ID_REPORT_REWARD_V3_B and inter_report_reward to
         * ID_INTER_REPORT_REWARD_V3.
         */
        const val ID_REPORT_REWARD_V3_B: Long = 1939937345688965120L
        const val ID_INTER_REPORT_REWARD_V3_B: Long = 1939937523939151872L
        const val ID_INTER_REPORT_REWARD_V3: Long = 1939937629541896192L

        /**
         * Appears only in LONG_ALL_IDS and LONG_INTER_IDS; no V1 table has an EVENT_COLD_INTER
         * entry, so with useLongIds() false getEventId(EVENT_COLD_INTER) hits the !! and throws.
         */
        const val ID_COLD_INTER_V3: Long = 1939936410620137472L

        // 未在下列表中使用的 ID
        const val ID_UNMAPPED_A: Long = 1950881950371024896L
        const val ID_UNMAPPED_B: Long = 1950881273746296832L
        const val ID_UNMAPPED_C: Long = 1952258894928416768L
        const val ID_UNMAPPED_D: Long = 1950881474933428224L
        const val ID_UNMAPPED_E: Long = 1950879222600830976L

        // 负值代码
        const val UNUSED_CODE_MINUS_1 = -1L
        const val UNUSED_CODE_MINUS_2 = -2L
        const val UNUSED_CODE_MINUS_3 = -3L
        const val UNUSED_CODE_MINUS_4 = -4L
        const val UNUSED_CODE_MINUS_5 = -5L
        const val UNUSED_CODE_MINUS_5_ALT = -5L
        const val UNUSED_CODE_MINUS_8 = -8L
        const val UNUSED_CODE_MINUS_9 = -9L
        const val UNUSED_CODE_MINUS_10 = -10L
        const val UNUSED_CODE_MINUS_11 = -11L
        const val UNUSED_CODE_MINUS_12 = -12L

        // 事件 keys（按功能分组）
        // 启动 / 开屏
        const val EVENT_COLD_OPEN = "cold_open"
        /**
         * These strings are the keys of every table; HashMap lookup uses String equality, so a
         * caller passing a literal instead of the constant must match it exactly, case included,
         * or getEventId throws.
         */
        const val EVENT_HOT_OPEN = "hot_open"
        const val EVENT_LANGUAGE_OPEN = "language_open"

        // 语言
        const val EVENT_LANGUAGE_INTER = "language_inter"
        const val EVENT_LANGUAGE_NATIVE = "language_native"

        /**
         * Present in DESCRIPTIONS and in the two LONG_* tables that hold interstitials, and absent
         * from every V1 table.
         */
        const val EVENT_COLD_INTER = "cold_inter"

        // 通用插页
        const val EVENT_BACK_INTER = "back_inter"
        const val EVENT_BP_MAIN_INTER = "bp_main_inter"
        const val EVENT_HR_MAIN_INTER = "hr_main_inter"
        const val EVENT_BS_MAIN_INTER = "bs_main_inter"
        const val EVENT_AI_MAIN_INTER = "ai_main_inter"
        const val EVENT_NEWS_MAIN_INTER = "news_main_inter"

        // 主流程插页 / 原生
        const val EVENT_OUT_MAIN_INTER = "out_main_inter"
        const val EVENT_HOME_NATIVE = "home_native"
        const val EVENT_BP_HOME_NATIVE = "bp_home_native"
        const val EVENT_HR_HOME_NATIVE = "hr_home_native"
        const val EVENT_BS_HOME_NATIVE = "bs_home_native"
        const val EVENT_AI_HOME_NATIVE = "ai_home_native"
        const val EVENT_AI_CHAT_NATIVE = "ai_chat_native"
        const val EVENT_ADD_EDIT_NATIVE = "add_edit_native"
        const val EVENT_REPORT_NATIVE = "report_native"
        const val EVENT_HISTORY_MAIN_INTER = "history_main_inter"
        const val EVENT_RANGE_MAIN_INTER = "range_main_inter"
        const val EVENT_NEWS_DETAIL_INTER = "news_detail_inter"
        const val EVENT_CHAT_MAIN_INTER = "chat_main_inter"
        const val EVENT_SET_MAIN_INTER = "set_main_inter"
        const val EVENT_HISTORY_NATIVE = "history_native"
        const val EVENT_RANGE_NATIVE = "range_native"
        const val EVENT_NEWS_LIST_NATIVE = "news_list_native"
        const val EVENT_NEWS_DETAIL_NATIVE = "news_detail_native"
        const val EVENT_ADD_INTER = "add_inter"
        const val EVENT_ADD_EDIT_SUCCESS_INTER = "add_edit_success_inter"

        // Rewarded
        const val EVENT_REPORT_REWARD = "report_reward"
        /**
         * Keyed in ALL_IDS and LONG_ALL_IDS, and in LONG_INTER_REPORT_REWARD_IDS; the V1 table
         * returned by getInterReportRewardIds uses EVENT_REPORT_REWARD as its key instead.
         */
        const val EVENT_INTER_REPORT_REWARD = "inter_report_reward"

        // ---------- 表 ----------

        private val DESCRIPTIONS: HashMap<String, String> = hashMapOf(
            EVENT_COLD_OPEN to "冷启动开屏",
            EVENT_HOT_OPEN to "热启动开屏-指定",
            EVENT_LANGUAGE_OPEN to "选择语言结束开屏",
            EVENT_COLD_INTER to "冷启动插页",
            EVENT_LANGUAGE_INTER to "选择语言结束插页",
            EVENT_BACK_INTER to "返回插页",
            EVENT_BP_MAIN_INTER to "进入血压功能插页",
            EVENT_HR_MAIN_INTER to "进入心率功能插页",
            EVENT_BS_MAIN_INTER to "进入血糖功能插页",
            EVENT_AI_MAIN_INTER to "进入AI功能插页",
            EVENT_NEWS_MAIN_INTER to "进入资讯功能插页",
            EVENT_ADD_INTER to "进入添加页插页",
            EVENT_ADD_EDIT_SUCCESS_INTER to "添加/修改成功插页",
            EVENT_HISTORY_MAIN_INTER to "进入历史页插页",
            EVENT_OUT_MAIN_INTER to "进入导出页插页",
            EVENT_RANGE_MAIN_INTER to "进入范围介绍页插页",
            EVENT_NEWS_DETAIL_INTER to "进入咨询详情插页",
            EVENT_CHAT_MAIN_INTER to "进入聊天页插页",
            EVENT_SET_MAIN_INTER to "进入设置页插页",
            EVENT_LANGUAGE_NATIVE to "选择语言页原生",
            EVENT_HOME_NATIVE to "首页原生",
            EVENT_BP_HOME_NATIVE to "血压首页原生",
            EVENT_HR_HOME_NATIVE to "心率首页原生",
            EVENT_BS_HOME_NATIVE to "血糖首页原生",
            EVENT_ADD_EDIT_NATIVE to "添加/修改记录页原生",
            EVENT_REPORT_NATIVE to "报告页原生",
            EVENT_HISTORY_NATIVE to "历史记录页原生",
            EVENT_RANGE_NATIVE to "范围介绍页原生",
            EVENT_NEWS_LIST_NATIVE to "资讯列表原生",
            EVENT_NEWS_DETAIL_NATIVE to "资讯详情原生",
            EVENT_AI_HOME_NATIVE to "AI首页原生",
            EVENT_AI_CHAT_NATIVE to "AI聊天页原生",
            EVENT_REPORT_REWARD to "报告页激励",
            EVENT_INTER_REPORT_REWARD to "报告页插页式激励"
        )

        // V1 ALL IDS
        private val ALL_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_COLD_OPEN to ID_COLD_OPEN_V1,
            EVENT_HOT_OPEN to ID_HOT_OPEN_V1,
            EVENT_LANGUAGE_OPEN to ID_LANGUAGE_OPEN_V1,
            EVENT_LANGUAGE_INTER to ID_LANGUAGE_INTER_V1,
            EVENT_BACK_INTER to ID_BACK_INTER_V1,
            EVENT_BP_MAIN_INTER to ID_BP_MAIN_INTER_V1,
            EVENT_HR_MAIN_INTER to ID_HR_MAIN_INTER_V1,
            EVENT_BS_MAIN_INTER to ID_BS_MAIN_INTER_V1,
            EVENT_AI_MAIN_INTER to ID_AI_MAIN_INTER_V1,
            EVENT_NEWS_MAIN_INTER to ID_NEWS_MAIN_INTER_V1,
            EVENT_ADD_INTER to ID_ADD_INTER_V1,
            EVENT_ADD_EDIT_SUCCESS_INTER to ID_ADD_EDIT_SUCCESS_INTER_V1,
            EVENT_HISTORY_MAIN_INTER to ID_HISTORY_MAIN_INTER_V1,
            EVENT_OUT_MAIN_INTER to ID_OUT_MAIN_INTER_V1,
            EVENT_RANGE_MAIN_INTER to ID_RANGE_MAIN_INTER_V1,
            EVENT_NEWS_DETAIL_INTER to ID_NEWS_DETAIL_INTER_V1,
            EVENT_CHAT_MAIN_INTER to ID_CHAT_MAIN_INTER_V1,
            EVENT_SET_MAIN_INTER to ID_SET_MAIN_INTER_V1,
            EVENT_LANGUAGE_NATIVE to ID_LANGUAGE_NATIVE_V1,
            EVENT_HOME_NATIVE to ID_HOME_NATIVE_V1,
            EVENT_BP_HOME_NATIVE to ID_BP_HOME_NATIVE_V1,
            EVENT_HR_HOME_NATIVE to ID_HR_HOME_NATIVE_V1,
            EVENT_BS_HOME_NATIVE to ID_BS_HOME_NATIVE_V1,
            EVENT_ADD_EDIT_NATIVE to ID_ADD_EDIT_NATIVE_V1,
            EVENT_REPORT_NATIVE to ID_REPORT_NATIVE_V1,
            EVENT_HISTORY_NATIVE to ID_HISTORY_NATIVE_V1,
            EVENT_RANGE_NATIVE to ID_RANGE_NATIVE_V1,
            EVENT_NEWS_LIST_NATIVE to ID_NEWS_LIST_NATIVE_V1,
            EVENT_NEWS_DETAIL_NATIVE to ID_NEWS_DETAIL_NATIVE_V1,
            EVENT_AI_HOME_NATIVE to ID_AI_HOME_NATIVE_V1,
            EVENT_AI_CHAT_NATIVE to ID_AI_CHAT_NATIVE_V1,
            EVENT_REPORT_REWARD to ID_REPORT_REWARD_V3,
            EVENT_INTER_REPORT_REWARD to ID_INTER_REPORT_REWARD_V3_B
        )

        /**
         * Three entries, holding the same V1 values as the open entries of ALL_IDS; returned by
         * getOpenIds when useLongIds() is false.
         */
        private val OPEN_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_COLD_OPEN to ID_COLD_OPEN_V1,
            EVENT_HOT_OPEN to ID_HOT_OPEN_V1,
            EVENT_LANGUAGE_OPEN to ID_LANGUAGE_OPEN_V1
        )

        /**
         * One entry, the same pair ALL_IDS holds for EVENT_REPORT_REWARD; returned by
         * getReportRewardIds in V1 mode.
         */
        private val REPORT_REWARD_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_REPORT_REWARD to ID_REPORT_REWARD_V3
        )

        /**
         * One entry under the EVENT_REPORT_REWARD key whose value is ID_INTER_REPORT_REWARD_V3_B,
         * the ID that ALL_IDS gives to EVENT_INTER_REPORT_REWARD; returned by
         * getInterReportRewardIds in V1 mode.
         */
        private val REPORT_REWARD_IDS_ALT: HashMap<String, Long> = hashMapOf(
            EVENT_REPORT_REWARD to ID_INTER_REPORT_REWARD_V3_B
        )

        /**
         * Fifteen entries, matching the interstitial entries of ALL_IDS; LONG_INTER_IDS has these
         * same keys plus EVENT_COLD_INTER, sixteen in all.
         */
        private val INTER_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_LANGUAGE_INTER to ID_LANGUAGE_INTER_V1,
            EVENT_BACK_INTER to ID_BACK_INTER_V1,
            EVENT_BP_MAIN_INTER to ID_BP_MAIN_INTER_V1,
            EVENT_HR_MAIN_INTER to ID_HR_MAIN_INTER_V1,
            EVENT_BS_MAIN_INTER to ID_BS_MAIN_INTER_V1,
            EVENT_AI_MAIN_INTER to ID_AI_MAIN_INTER_V1,
            EVENT_NEWS_MAIN_INTER to ID_NEWS_MAIN_INTER_V1,
            EVENT_ADD_INTER to ID_ADD_INTER_V1,
            EVENT_ADD_EDIT_SUCCESS_INTER to ID_ADD_EDIT_SUCCESS_INTER_V1,
            EVENT_HISTORY_MAIN_INTER to ID_HISTORY_MAIN_INTER_V1,
            EVENT_OUT_MAIN_INTER to ID_OUT_MAIN_INTER_V1,
            EVENT_RANGE_MAIN_INTER to ID_RANGE_MAIN_INTER_V1,
            EVENT_NEWS_DETAIL_INTER to ID_NEWS_DETAIL_INTER_V1,
            EVENT_CHAT_MAIN_INTER to ID_CHAT_MAIN_INTER_V1,
            EVENT_SET_MAIN_INTER to ID_SET_MAIN_INTER_V1
        )

        /**
         * Thirteen native entries, matching the native entries of ALL_IDS and keyed exactly like
         * LONG_NATIVE_IDS.
         */
        private val NATIVE_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_LANGUAGE_NATIVE to ID_LANGUAGE_NATIVE_V1,
            EVENT_HOME_NATIVE to ID_HOME_NATIVE_V1,
            EVENT_BP_HOME_NATIVE to ID_BP_HOME_NATIVE_V1,
            EVENT_HR_HOME_NATIVE to ID_HR_HOME_NATIVE_V1,
            EVENT_BS_HOME_NATIVE to ID_BS_HOME_NATIVE_V1,
            EVENT_ADD_EDIT_NATIVE to ID_ADD_EDIT_NATIVE_V1,
            EVENT_REPORT_NATIVE to ID_REPORT_NATIVE_V1,
            EVENT_HISTORY_NATIVE to ID_HISTORY_NATIVE_V1,
            EVENT_RANGE_NATIVE to ID_RANGE_NATIVE_V1,
            EVENT_NEWS_LIST_NATIVE to ID_NEWS_LIST_NATIVE_V1,
            EVENT_NEWS_DETAIL_NATIVE to ID_NEWS_DETAIL_NATIVE_V1,
            EVENT_AI_HOME_NATIVE to ID_AI_HOME_NATIVE_V1,
            EVENT_AI_CHAT_NATIVE to ID_AI_CHAT_NATIVE_V1
        )

        // V2 ALL IDS
        private val LONG_ALL_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_COLD_OPEN to ID_COLD_OPEN_V2,
            EVENT_HOT_OPEN to ID_HOT_OPEN_V2,
            EVENT_LANGUAGE_OPEN to ID_LANGUAGE_OPEN_V2,
            EVENT_COLD_INTER to ID_COLD_INTER_V3,
            EVENT_LANGUAGE_INTER to ID_LANGUAGE_INTER_V2,
            EVENT_BACK_INTER to ID_BACK_INTER_V2,
            EVENT_BP_MAIN_INTER to ID_BP_MAIN_INTER_V2,
            EVENT_HR_MAIN_INTER to ID_HR_MAIN_INTER_V2,
            EVENT_BS_MAIN_INTER to ID_BS_MAIN_INTER_V2,
            EVENT_AI_MAIN_INTER to ID_AI_MAIN_INTER_V2,
            EVENT_NEWS_MAIN_INTER to ID_NEWS_MAIN_INTER_V2,
            EVENT_ADD_INTER to ID_ADD_INTER_V2,
            EVENT_ADD_EDIT_SUCCESS_INTER to ID_ADD_EDIT_SUCCESS_INTER_V2,
            EVENT_HISTORY_MAIN_INTER to ID_HISTORY_MAIN_INTER_V2,
            EVENT_OUT_MAIN_INTER to ID_OUT_MAIN_INTER_V2,
            EVENT_RANGE_MAIN_INTER to ID_RANGE_MAIN_INTER_V1_ALIAS,
            EVENT_NEWS_DETAIL_INTER to ID_NEWS_DETAIL_INTER_V2,
            EVENT_CHAT_MAIN_INTER to ID_CHAT_MAIN_INTER_V2,
            EVENT_SET_MAIN_INTER to ID_SET_MAIN_INTER_V2,
            EVENT_LANGUAGE_NATIVE to ID_LANGUAGE_NATIVE_V2,
            EVENT_HOME_NATIVE to ID_HOME_NATIVE_V2,
            EVENT_BP_HOME_NATIVE to ID_BP_HOME_NATIVE_V2,
            EVENT_HR_HOME_NATIVE to ID_HR_HOME_NATIVE_V2,
            EVENT_BS_HOME_NATIVE to ID_BS_HOME_NATIVE_V2,
            EVENT_ADD_EDIT_NATIVE to ID_ADD_EDIT_NATIVE_V2,
            EVENT_REPORT_NATIVE to ID_REPORT_NATIVE_V2,
            EVENT_HISTORY_NATIVE to ID_HISTORY_NATIVE_V2,
            EVENT_RANGE_NATIVE to ID_RANGE_NATIVE_V2,
            EVENT_NEWS_LIST_NATIVE to ID_NEWS_LIST_NATIVE_V2,
            EVENT_NEWS_DETAIL_NATIVE to ID_NEWS_DETAIL_NATIVE_V2,
            EVENT_AI_HOME_NATIVE to ID_AI_HOME_NATIVE_V2,
            EVENT_AI_CHAT_NATIVE to ID_AI_CHAT_NATIVE_V2,
            EVENT_REPORT_REWARD to ID_REPORT_REWARD_V3_B,
            EVENT_INTER_REPORT_REWARD to ID_INTER_REPORT_REWARD_V3
        )

        /**
         * V2 counterpart of OPEN_IDS, with the same three keys; returned by getOpenIds when
         * useLongIds() is true.
         */
        private val LONG_OPEN_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_COLD_OPEN to ID_COLD_OPEN_V2,
            EVENT_HOT_OPEN to ID_HOT_OPEN_V2,
            EVENT_LANGUAGE_OPEN to ID_LANGUAGE_OPEN_V2
        )

        /**
         * One entry, the V2 pair for EVENT_REPORT_REWARD, equal to what LONG_ALL_IDS holds for
         * that key.
         */
        private val LONG_REPORT_REWARD_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_REPORT_REWARD to ID_REPORT_REWARD_V3_B
        )

        /**
         * One entry, keyed by EVENT_INTER_REPORT_REWARD, equal to what LONG_ALL_IDS holds for that
         * key; returned by getInterReportRewardIds in V2 mode.
         */
        private val LONG_INTER_REPORT_REWARD_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_INTER_REPORT_REWARD to ID_INTER_REPORT_REWARD_V3
        )

        /**
         * Sixteen entries: the fifteen INTER_IDS keys plus EVENT_COLD_INTER. The range entry
         * reuses the V1 value through ID_RANGE_MAIN_INTER_V1_ALIAS.
         */
        private val LONG_INTER_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_COLD_INTER to ID_COLD_INTER_V3,
            EVENT_LANGUAGE_INTER to ID_LANGUAGE_INTER_V2,
            EVENT_BACK_INTER to ID_BACK_INTER_V2,
            EVENT_BP_MAIN_INTER to ID_BP_MAIN_INTER_V2,
            EVENT_HR_MAIN_INTER to ID_HR_MAIN_INTER_V2,
            EVENT_BS_MAIN_INTER to ID_BS_MAIN_INTER_V2,
            EVENT_AI_MAIN_INTER to ID_AI_MAIN_INTER_V2,
            EVENT_NEWS_MAIN_INTER to ID_NEWS_MAIN_INTER_V2,
            EVENT_ADD_INTER to ID_ADD_INTER_V2,
            EVENT_ADD_EDIT_SUCCESS_INTER to ID_ADD_EDIT_SUCCESS_INTER_V2,
            EVENT_HISTORY_MAIN_INTER to ID_HISTORY_MAIN_INTER_V2,
            EVENT_OUT_MAIN_INTER to ID_OUT_MAIN_INTER_V2,
            EVENT_RANGE_MAIN_INTER to ID_RANGE_MAIN_INTER_V1_ALIAS,
            EVENT_NEWS_DETAIL_INTER to ID_NEWS_DETAIL_INTER_V2,
            EVENT_CHAT_MAIN_INTER to ID_CHAT_MAIN_INTER_V2,
            EVENT_SET_MAIN_INTER to ID_SET_MAIN_INTER_V2
        )

        /**
         * Thirteen entries with V2 values, one per native key.
         */
        private val LONG_NATIVE_IDS: HashMap<String, Long> = hashMapOf(
            EVENT_LANGUAGE_NATIVE to ID_LANGUAGE_NATIVE_V2,
            EVENT_HOME_NATIVE to ID_HOME_NATIVE_V2,
            EVENT_BP_HOME_NATIVE to ID_BP_HOME_NATIVE_V2,
            EVENT_HR_HOME_NATIVE to ID_HR_HOME_NATIVE_V2,
            EVENT_BS_HOME_NATIVE to ID_BS_HOME_NATIVE_V2,
            EVENT_ADD_EDIT_NATIVE to ID_ADD_EDIT_NATIVE_V2,
            EVENT_REPORT_NATIVE to ID_REPORT_NATIVE_V2,
            EVENT_HISTORY_NATIVE to ID_HISTORY_NATIVE_V2,
            EVENT_RANGE_NATIVE to ID_RANGE_NATIVE_V2,
            EVENT_NEWS_LIST_NATIVE to ID_NEWS_LIST_NATIVE_V2,
            EVENT_NEWS_DETAIL_NATIVE to ID_NEWS_DETAIL_NATIVE_V2,
            EVENT_AI_HOME_NATIVE to ID_AI_HOME_NATIVE_V2,
            EVENT_AI_CHAT_NATIVE to ID_AI_CHAT_NATIVE_V2
        )

        // 聚合 API（面向业务）
        fun getEventId(key: String): Long {
            // Resolves the key in the table getAllIds picks at call time. A key missing from that
            // table, for example an unknown or empty string, or EVENT_COLD_INTER while
            // useLongIds() is false, makes get return null and the !! throws NullPointerException
            // instead of returning a default.
            return getAllIds()[key]!!
        }

        // Names the callers use for getEventId.
        fun getId(key: String) = getEventId(key)
        /**
         * All eight names return getEventId(key) unchanged, so they share its per-call flag check
         * and throw the same way on a missing key.
         */
        fun getIdByName(key: String) = getEventId(key)
        fun getPlacementId(key: String) = getEventId(key)
        fun getPosition(key: String) = getEventId(key)
        fun getAdPosition(key: String) = getEventId(key)
        fun idOf(key: String) = getEventId(key)
        fun positionOf(key: String) = getEventId(key)
        fun adPosition(key: String) = getEventId(key)

        /**
         * Reads AdCache.useLongIds() on every call, so the table chosen follows the flag at that
         * moment; holding on to the returned map keeps the old set after the flag changes. The map
         * itself is returned, not a copy, so a caller's put or remove changes what later
         * getEventId calls see.
         */
        fun getAllIds(): HashMap<String, Long> {
            return if (AdCache.useLongIds()) LONG_ALL_IDS else ALL_IDS
        }

        /**
         * Returns sixteen entries in V2 mode and fifteen in V1 mode, the difference being
         * EVENT_COLD_INTER; like the other getters it hands back the shared map object.
         */
        fun getInterIds(): HashMap<String, Long> {
            return if (AdCache.useLongIds()) LONG_INTER_IDS else INTER_IDS
        }

        /**
         * Both branches hold the same three open keys, so only the values change with the flag.
         */
        fun getOpenIds(): HashMap<String, Long> {
            return if (AdCache.useLongIds()) LONG_OPEN_IDS else OPEN_IDS
        }

        /**
         * Both branches hold the same thirteen native keys; only the IDs differ.
         */
        fun getNativeIds(): HashMap<String, Long> {
            return if (AdCache.useLongIds()) LONG_NATIVE_IDS else NATIVE_IDS
        }

        /**
         * Both branches key their single entry by EVENT_REPORT_REWARD; the value is
         * ID_REPORT_REWARD_V3 in V1 mode and ID_REPORT_REWARD_V3_B in V2 mode.
         */
        fun getReportRewardIds(): HashMap<String, Long> {
            return if (AdCache.useLongIds()) LONG_REPORT_REWARD_IDS else REPORT_REWARD_IDS
        }

        /**
         * The single entry's key depends on the flag: EVENT_INTER_REPORT_REWARD with useLongIds()
         * true, EVENT_REPORT_REWARD with it false. A lookup by one fixed key therefore finds the
         * entry in only one of the two modes.
         */
        fun getInterReportRewardIds(): HashMap<String, Long> {
            return if (AdCache.useLongIds()) LONG_INTER_REPORT_REWARD_IDS else REPORT_REWARD_IDS_ALT
        }

        /**
         * Not switched by the flag. Its thirty-four keys are exactly those of LONG_ALL_IDS, so
         * every key of either full table has a label; the shared map is returned, so edits to it
         * are visible to all callers.
         */
        fun getDescriptions(): HashMap<String, String> = DESCRIPTIONS
    }
}
