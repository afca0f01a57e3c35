/*
 * Hutool ANSI SQL dialect for PostgreSQL that wraps identifiers in double quotes, so user becomes
 * "user", and reports DialectName.POSTGREESQL.
 */
package unnamed;

import cn.hutool.db.dialect.DialectName;
import cn.hutool.db.sql.Wrapper;

/**
 * PostgreSQL方言：保留字使用双引号包围
 */
public class PostgreSqlDialectProvider extends cn.hutool.db.dialect.impl.AnsiSqlDialect {

    public PostgreSqlDialectProvider() {
        wrapper = new Wrapper('"');
    }

    @Override
    public DialectName dialectName() {
        return DialectName.POSTGREESQL;
    }
}
