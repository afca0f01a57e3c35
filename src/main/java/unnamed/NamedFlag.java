package unnamed;

import android.text.TextUtils;

class NamedFlag {
  String name;
  Boolean flag;

  boolean hasFlag() {
    return this.flag != null;
  }

  void setFlag(boolean flag) {
    this.flag = flag;
  }

  void setName(String name) {
    this.name = name;
  }

  boolean getFlag() {
    return this.flag != null && this.flag;
  }

  boolean matchesName(String name) {
    if (TextUtils.isEmpty(name)) {
      return false;
    }

    return TextUtils.equals(this.name, name);
  }
}
