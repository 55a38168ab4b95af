package net.gravitydevelopment.updater;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Updater library and its file site. */
public class Updater {
	public enum UpdateType {
		DEFAULT, NO_DOWNLOAD
	}

	public enum UpdateResult {
		SUCCESS, NO_UPDATE, DISABLED, FAIL_DOWNLOAD, FAIL_NOVERSION, FAIL_BADID, FAIL_APIKEY, UPDATE_AVAILABLE
	}

	private final UpdateResult result;
	private JsonObject latest;

	/**
	 * Unlike the Updater library, which checks in the background, this reads updater.host plus the
	 * id synchronously here. It gives DISABLED when the property is unset and ignores announce.
	 */
	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		String host = System.getProperty("updater.host");
		result = host == null ? UpdateResult.DISABLED : check(plugin, host + id, file, type);
	}

	private UpdateResult check(JavaPlugin plugin, String list, File file, UpdateType update_type) {
		try (InputStream in = new URL(list).openStream()) {
			JsonArray files = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonArray();
			latest = files.get(files.size() - 1).getAsJsonObject();
		} catch (Exception e) {
			return UpdateResult.FAIL_BADID;
		}
		String[] parts = getLatestName().split(" v");
		if (parts.length != 2) return UpdateResult.FAIL_NOVERSION;
		if (parts[1].equals(plugin.getVersion())) return UpdateResult.NO_UPDATE;
		if (update_type == UpdateType.NO_DOWNLOAD) return UpdateResult.UPDATE_AVAILABLE;
		File folder = plugin.getServer().getUpdateFolderFile();
		folder.mkdirs();
		try (InputStream in = new URL(getLatestFileLink()).openStream()) {
			Files.copy(in, new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return UpdateResult.SUCCESS;
		} catch (Exception e) {
			return UpdateResult.FAIL_DOWNLOAD;
		}
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getLatestName() {
		return latest.get("name").getAsString();
	}

	public String getLatestType() {
		return latest.get("releaseType").getAsString();
	}

	public String getLatestGameVersion() {
		return latest.get("gameVersion").getAsString();
	}

	public String getLatestFileLink() {
		return latest.get("downloadUrl").getAsString();
	}
}
