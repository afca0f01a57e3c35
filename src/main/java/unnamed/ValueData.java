package unnamed;

class ValueData {

    public String value;

    public int code;

    /**
     * 过期时间，默认一天后过期
     */
    public long expired;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        expired = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expired +
                '}';
    }
}
