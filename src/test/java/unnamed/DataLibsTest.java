/*
 * Checks several data helpers against real libraries. RedisClient runs against a Redis server, and
 * PostgreSqlDialectProvider with ListRowMapper and BigDecimalHandler runs against a PostgreSQL
 * database. ExcelRows works on an in-memory Apache POI workbook, and RemappingMethodVisitor
 * handles ASM module visits. The database test creates and drops its own player table, and the
 * Redis test deletes each key it writes. Player is the bean that ListRowMapper fills from the
 * selected name and level columns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.hutool.db.Page;
import cn.hutool.db.sql.Order;
import cn.hutool.db.sql.Query;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.objectweb.asm.ModuleVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.Remapper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/** Runs against Redis and PostgreSQL on 127.0.0.1, which .ci/run starts. */
public class DataLibsTest {
    /**
     * Fixed local credentials; each connection taken from it is closed by the try-with-resources
     * that asks for it.
     */
    static final ConnectionProvider POSTGRES =
            new DriverConnectionProvider("jdbc:postgresql://127.0.0.1:5432/postgres", "postgres", "postgres");

    /**
     * Has the implicit no-argument constructor and a getter and setter for each selected column.
     */
    public static class Player {
        private String name;
        private int level;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getLevel() { return level; }
        public void setLevel(int level) { this.level = level; }
    }

    @Test
    public void redisClientFromItsSettingSetsGetsAndDeletes() throws Exception {
        try (RedisClient client = RedisClient.create()) {
            // "OK" is Redis's reply to SET; delete returns how many keys it removed, here 1, and
            // get on a missing key returns null.
            assertEquals("OK", client.set("game:key", "v1"));
            assertEquals("v1", client.get("game:key"));
            assertEquals(Long.valueOf(1), client.delete("game:key"));
            assertNull(client.get("game:key"));
        }
        // A section name that does not exist still yields a client that can set and get.
        try (RedisClient missing = RedisClient.fromSection("no-such-section")) {
            missing.set("game:other", "v2");
            assertEquals("v2", missing.get("game:other"));
            missing.delete("game:other");
        }
    }

    @Test
    public void postgresDialectWrapsNamesAndPagesARealQuery() throws Exception {
        PostgreSqlDialectProvider dialect = new PostgreSqlDialectProvider();
        assertEquals("POSTGREESQL", dialect.dialectName().name());
        // Names are wrapped in double quotes, PostgreSQL's quoting for identifiers.
        assertEquals("\"player\"", dialect.getWrapper().wrap("player"));

        try (Connection connection = POSTGRES.getConnection(); Statement statement = connection.createStatement()) {
            // Dropping first lets the test run again after an earlier run left the table behind.
            statement.execute("DROP TABLE IF EXISTS player");
            statement.execute("CREATE TABLE player (name varchar(20), level int)");
            try (PreparedStatement insert = connection.prepareStatement("INSERT INTO player VALUES (?, ?)")) {
                for (int i = 1; i <= 5; i++) {
                    insert.setString(1, "p" + i);
                    insert.setInt(2, i);
                    insert.executeUpdate();
                }
            }
            // With two rows per page ordered by level, the asserted rows p3 and p4 show that page
            // 2 starts at offset 2, so pages count from 1 here.
            Query query = new Query(null, new Page(2, 2, new Order("level")), "player").setFields("name", "level");
            try (PreparedStatement page = dialect.psForPage(connection, query);
                 ResultSet rows = page.executeQuery()) {
                // Each row becomes a Player built from its name and level columns.
                List<Player> players = ListRowMapper.of(Player.class).handle(rows);
                assertEquals(2, players.size());
                assertEquals("p3", players.get(0).getName());
                assertEquals(4, players.get(1).getLevel());
            }
            try (ResultSet sum = statement.executeQuery("SELECT sum(level) FROM player")) {
                // The levels 1 to 5 sum to 15, which the handler returns as a BigDecimal.
                assertEquals(new BigDecimal(15), BigDecimalHandler.create().handle(sum));
            }
            try (ResultSet none = statement.executeQuery("SELECT level FROM player WHERE level > 9")) {
                // With no rows the handler returns null rather than zero.
                assertNull(BigDecimalHandler.create().handle(none));
            }
            statement.execute("DROP TABLE player");
        }
    }

    @Test
    public void excelRowsWriteAndReadBack() throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            Row row = ExcelRows.getOrCreateRow(sheet, 0);
            // The 2.0 written as a number reads back as Integer 2 because NumberToIntConverter is
            // passed to the reader.
            ExcelRows.writeRowValues(row, List.of("a", 2.0), null, false);
            assertEquals(List.of("a", 2), ExcelRows.readRowValues(row, new NumberToIntConverter()));
            // A new empty row and a null row both read as empty lists instead of failing.
            assertTrue(ExcelRows.readRowValues(ExcelRows.getOrCreateRow(sheet, 1), null).isEmpty());
            assertTrue(ExcelRows.readRowValues(null, null).isEmpty());
        }
    }

    @Test
    public void moduleNamesGoThroughTheRemapper() {
        List<String> seen = new ArrayList<>();
        // The recorder logs each module visit as text so the remapped names can be compared in
        // order.
        ModuleVisitor recorder = new ModuleVisitor(Opcodes.ASM9) {
            @Override
            public void visitPackage(String packaze) { seen.add("package " + packaze); }

            @Override
            public void visitRequire(String module, int access, String version) { seen.add("require " + module); }

            @Override
            public void visitExport(String packaze, int access, String... modules) {
                seen.add("export " + packaze + " to " + String.join(",", modules));
            }

            @Override
            public void visitUse(String service) { seen.add("use " + service); }

            @Override
            public void visitProvide(String service, String... providers) {
                seen.add("provide " + service + " with " + String.join(",", providers));
            }
        };
        // Package and internal names have "old" replaced by "new", and module names gain ".v2", so
        // the output shows which kind of mapping each argument went through.
        Remapper remapper = new Remapper() {
            @Override
            public String mapPackageName(String name) { return name.replace("old", "new"); }

            @Override
            public String mapModuleName(String name) { return name + ".v2"; }

            @Override
            public String map(String internalName) { return internalName.replace("old", "new"); }
        };
        ModuleVisitor visitor = new RemappingMethodVisitor(recorder, remapper);
        visitor.visitPackage("old/pkg");
        visitor.visitRequire("base", 0, null);
        visitor.visitExport("old/api", 0, "client");
        visitor.visitUse("old/Service");
        visitor.visitProvide("old/Service", "old/Impl");
        // Module names in require and export targets come back with .v2, and every package and
        // class name comes back with old replaced by new.
        assertEquals(List.of("package new/pkg", "require base.v2", "export new/api to client.v2",
                "use new/Service", "provide new/Service with new/Impl"), seen);
    }
}
