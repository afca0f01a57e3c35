/*
 * A plain mutable holder with public fields and no checks.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public final class Payload {
	public List<String> keys;
	public String data;
	public String name;
	public String sourceId;
	public JSONObject json;
}
