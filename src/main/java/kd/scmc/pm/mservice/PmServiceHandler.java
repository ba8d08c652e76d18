/*
 * Turns a service interface into a proxy whose calls are answered by SQL in a database. `create`
 * wraps the interface, and `invoke` gathers the call's arguments into one map of named parameters.
 * It then looks up the SQL text under the method's name and runs every `;`-separated statement but
 * the last as an update. The last statement is the query, and its rows are shaped by whether
 * `pageSize` was passed and by the method's return type.
 */
package kd.scmc.pm.mservice;

import java.lang.reflect.*;
import java.util.*;
import java.util.stream.Collectors;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/** Answers each service method with the SQL kept under its name in sql.properties. */
public class PmServiceHandler implements InvocationHandler {
    /**
     * Loaded once and shared by every handler; `getString` throws `MissingResourceException` when
     * a method has no entry.
     */
    private static final ResourceBundle SQL = ResourceBundle.getBundle("kd.scmc.pm.mservice.sql");
    /**
     * The `pm.db.url` property is read when the handler is built, so it must be set before
     * `create` is called.
     */
    private final NamedParameterJdbcTemplate jdbc = new NamedParameterJdbcTemplate(new DriverManagerDataSource(System.getProperty("pm.db.url",
            "jdbc:h2:./pm;DATABASE_TO_LOWER=TRUE;INIT=RUNSCRIPT FROM 'classpath:schema.sql'")));

    public static <T> T create(Class<T> api) {
        return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api}, new PmServiceHandler()));
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        Map<String, Object> values = new HashMap<>();
        Parameter[] parameters = method.getParameters();
        for (int i = 0; i < parameters.length; i++) {
            // A map argument spreads its keys into the named parameters; a later argument
            // overwrites an earlier one with the same key.
            if (args[i] instanceof Map<?, ?> map) {
                map.forEach((key, value) -> values.put((String) key, value));
            } else if (args[i] instanceof List<?> list && !list.isEmpty() && list.get(0) instanceof Map<?, ?> first) {
                // The keys of the first row name the columns, and each becomes a list across all
                // rows, e.g. `[{billno:R1},{billno:R2}]` gives `billno=[R1,R2]`.
                first.keySet().forEach(key -> values.put((String) key, list.stream().map(row -> ((Map<?, ?>) row).get(key)).toList()));
            } else {
                // Real parameter names are only available when compiled with `-parameters`;
                // otherwise they read `arg0`, `arg1`.
                values.put(parameters[i].getName(), args[i]);
            }
        }
        // Splitting is textual, so a semicolon inside a literal also splits.
        String[] statements = SQL.getString(method.getName()).split(";");
        String query = statements[statements.length - 1];
        for (int i = 0; i < statements.length - 1; i++) {
            jdbc.update(statements[i], values);
        }
        // Paging also needs `currentPage`, e.g. `pageSize` 9 and `currentPage` 1 give offset 0;
        // the total counts the unpaged query.
        if (values.containsKey("pageSize")) {
            return Map.of("total", jdbc.queryForObject("select count(*) from (" + query + ")", values, Long.class),
                    "rows", jdbc.queryForList(query + " limit :pageSize offset (:currentPage-1)*:pageSize", values));
        }
        List<Map<String, Object>> rows = jdbc.queryForList(query, values);
        // A `Map` return takes only the first row, or an empty map when nothing matched.
        if (method.getReturnType() == Map.class) {
            return rows.isEmpty() ? new HashMap<>() : rows.get(0);
        }
        // Rows are grouped by their first column's value in first-seen order, e.g. first columns
        // 1,1,2 give `[[r1,r2],[r3]]`.
        if (method.getGenericReturnType().getTypeName().startsWith("java.util.List<java.util.List")) {
            return new ArrayList<>(rows.stream().collect(Collectors.groupingBy(row -> row.values().iterator().next(), LinkedHashMap::new, Collectors.toList())).values());
        }
        return rows;
    }
}
