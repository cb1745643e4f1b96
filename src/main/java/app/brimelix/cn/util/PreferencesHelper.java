/*
 * Wraps the app's default SharedPreferences with typed getters and setters for settings, per-type
 * default formats, a history-clearing flag and privacy consent. Each getter supplies its own
 * default when the key is absent. Each setter writes with apply, which updates the in-memory
 * values at once and saves to disk in the background.
 */
package app.brimelix.cn.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * SharedPreferences 工具类
 * 用于管理用户设置
 */
public class PreferencesHelper {

    /**
     * Every instance reads the same default preferences file, so values written through one helper
     * are seen by any other.
     */
    private SharedPreferences sharedPreferences;

    public PreferencesHelper(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ========== 格式设置 ==========
    public boolean isKeepOriginal() {
        // Returns true when never set, as auto_notify does; dark_mode instead defaults to false.
        return sharedPreferences.getBoolean("keep_original", true);
    }

    public void setKeepOriginal(boolean keep) {
        sharedPreferences.edit().putBoolean("keep_original", keep).apply();
    }

    public boolean isAutoNotify() {
        return sharedPreferences.getBoolean("auto_notify", true);
    }

    public void setAutoNotify(boolean notify) {
        sharedPreferences.edit().putBoolean("auto_notify", notify).apply();
    }

    // ========== 外观设置 ==========
    public boolean isDarkMode() {
        return sharedPreferences.getBoolean("dark_mode", false);
    }

    public void setDarkMode(boolean dark) {
        sharedPreferences.edit().putBoolean("dark_mode", dark).apply();
    }

    // ========== 路径设置 ==========
    public String getOutputPath() {
        // Returns "internal" until a path is stored.
        return sharedPreferences.getString("output_path", "internal");
    }

    public void setOutputPath(String path) {
        sharedPreferences.edit().putString("output_path", path).apply();
    }

    // ========== 默认格式（每个文件类型独立存储） ==========
    /**
     * 获取默认输出格式
     * @param fileType 文件类型（document/image/audio/video/archive）
     * @return 默认格式，未设置时为空
     */
    public String getDefaultOutputFormat(String fileType) {
        // The key is built from the type, so "image" gives "default_format_image" and each type
        // keeps its own value.
        String key = "default_format_" + fileType;
        return sharedPreferences.getString(key, "");
    }

    /**
     * 设置默认输出格式
     * @param fileType 文件类型
     * @param format 格式
     */
    public void setDefaultOutputFormat(String fileType, String format) {
        String key = "default_format_" + fileType;
        // Must get the same type string as the getter, since its case and spelling form part of
        // the key.
        sharedPreferences.edit().putString(key, format).apply();
    }

    // ========== 历史记录 ==========
    /**
     * 检查是否需要清空历史记录
     */
    public boolean shouldClearHistory() {
        // False until setClearHistoryFlag(true) is called; it then stays true until false is
        // stored.
        return sharedPreferences.getBoolean("clear_history_flag", false);
    }

    /**
     * 设置清空历史记录标志
     */
    public void setClearHistoryFlag(boolean shouldClear) {
        sharedPreferences.edit().putBoolean("clear_history_flag", shouldClear).apply();
    }

    // ========== 隐私政策 ==========
    /**
     * 检查用户是否已同意隐私协议
     */
    public boolean isPrivacyPolicyAccepted() {
        // False until acceptance is stored.
        return sharedPreferences.getBoolean("privacy_policy_accepted", false);
    }

    /**
     * 设置用户同意隐私协议
     */
    public void setPrivacyPolicyAccepted(boolean accepted) {
        sharedPreferences.edit().putBoolean("privacy_policy_accepted", accepted).apply();
    }
}
