/*
 * Supplies a java.sql Connection through its single method getConnection.
 */
package unnamed;

import java.sql.Connection;

public interface ConnectionProvider {
    Connection getConnection();
}
