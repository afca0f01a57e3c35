/*
 * Wraps a map of call arguments, whose "method" entry names the call, as a BaseMethodCall, and
 * captures the outcome through a ResultHolder that handlers write into. After handling, the
 * holder's values become an error map or a result map, or are forwarded to a MethodChannel.Result.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterMethodCall extends BaseMethodCall {

    final Map<String, Object> arguments;
    final boolean success;

    final ResultHolder resultHolder = new ResultHolder();

    /**
     * Stores what success or error reports; its fields stay null until the matching method is
     * called.
     */
    public class ResultHolder implements ResultHandler {

        String code;
        String message;
        Object data;
        Object result;

        @Override
        public void success(Object value) {
            result = value;
        }

        @Override
        public void error(String code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    public FlutterMethodCall(Map<String, Object> arguments, boolean success) {
        this.arguments = arguments;
        this.success = success;
    }

    @Override
    public String getMethod() {
        // Null when "method" is absent; a non-String value throws ClassCastException.
        return (String) arguments.get("method");
    }

    @Override
    public <T> T argument(String key) {
        // Unchecked cast: a wrong type surfaces as ClassCastException where the caller uses the
        // value.
        return (T) arguments.get(key);
    }

    @Override
    public ResultHandler resultHandler() {
        return resultHolder;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    @Override
    public boolean hasArgument(String key) {
        return arguments.containsKey(key);
    }

    public void addError(List<Map<String, Object>> batchResults) {
        // Appends an error entry only when this call was built as unsuccessful.
        if (!isSuccess()) {
            batchResults.add(errorMap());
        }
    }
    public void addSuccess(List<Map<String, Object>> batchResults) {
        if (!isSuccess()) {
            batchResults.add(successMap());
        }
    }

    public void sendError(MethodChannel.Result result) {
        result.error(resultHolder.code, resultHolder.message, resultHolder.data);
    }

    /**
     * Shape is {"error": {"code", "message", "data"}}, taken from the holder's error fields.
     */
    public Map<String, Object> errorMap() {
        Map<String, Object> resultData = new HashMap<>();
        Map<String, Object> errorData = new HashMap<>();
        errorData.put("code", resultHolder.code);
        errorData.put("message", resultHolder.message);
        errorData.put("data", resultHolder.data);
        resultData.put("error", errorData);
        return resultData;
    }


    /**
     * Shape is {"result": value}; the value is null if success was not reported.
     */
    public Map<String, Object> successMap() {
        Map<String, Object> resultData = new HashMap<>();
        resultData.put("result", resultHolder.result);
        return resultData;
    }
}
