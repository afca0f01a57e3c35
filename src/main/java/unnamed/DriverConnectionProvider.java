/*
 * Opens a new connection through DriverManager on every getConnection call, with the stored URL
 * and credentials; closing it is left to the caller.
 */
package unnamed;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Hands out connections to a database by its JDBC URL, user and password.
 */
public class DriverConnectionProvider implements ConnectionProvider {
    private final String url;
    private final String user;
    private final String password;

    public DriverConnectionProvider(String url, String user, String password) {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    @Override
    public Connection getConnection() {
        try {
            return DriverManager.getConnection(url, user, password);
        } catch (SQLException e) {
            // The checked SQLException is wrapped in an unchecked one, with the URL but not the
            // user or password in the message.
            throw new IllegalStateException("no connection to " + url, e);
        }
    }
}
