/*
 * Reads rows of the local_monitor_version table into VersionInfo objects through the base
 * provider's row-mapper hook, using COLUMNS as the projection.
 */
package app.monitor.db;

import app.db.DbProvider;

import app.traffic.VersionInfo;

public class VersionDao extends DbProvider<VersionInfo> implements DbProvider.RowMapper {

    public static final String[] COLUMNS = new String[]{
            "_id",
            "version_code",
            "version_name",
            "manifest_version_code",
            "update_version_code",
            "app_version"
    };

    @Override
    public Object mapRow(DbProvider.RowReader reader) {
        long id = reader.getLong("_id");
        String versionCode = reader.getString("version_code");
        String versionName = reader.getString("version_name");
        String maniFestVersionCode = reader.getString("manifest_version_code");
        String nextVersionCode = reader.getString("update_version_code");
        String appVersion = reader.getString("app_version");
        // Every version field is read as a string and only _id as a long; they are passed to
        // VersionInfo in the same order that COLUMNS lists them.
        return new VersionInfo(id, versionCode, versionName, maniFestVersionCode, nextVersionCode, appVersion);
    }

    @Override
    public String[] getColumns() {
        return COLUMNS;
    }

    @Override
    public String tableName() {
        return "local_monitor_version";
    }

}
