package unnamed;

final class ByteResult {

  private final boolean success;
  private final byte[] data;

  ByteResult(boolean success, byte[] data) {
    this.success = success;
    this.data = data;
  }

  byte[] getData() {
    return data;
  }

  boolean isSuccess() {
    return success;
  }
}
