package unnamed;

public interface ConnectionProvider {
    Connection getConnection();
}
