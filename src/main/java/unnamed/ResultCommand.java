/*
 * Adds an action's int state and text data to BaseCommand's fields; writeParams and readParams use
 * the same two keys after the base class's own, so a written command reads back with equal values.
 */
package unnamed;

import com.vivo.push.kaituozhe;

/**
 * A push command that carries the state of an action and its data.
 */
public class ResultCommand extends BaseCommand {
    private int result;
    private String data;

    /**
     * Result stays 0 and data null until readParams fills them.
     */
    public ResultCommand(int type) {
        super(type);
    }

    public ResultCommand(int type, int result, String data) {
        super(type);
        this.result = result;
        this.data = data;
    }

    public int getResult() {
        return result;
    }

    public String getData() {
        return data;
    }

    @Override
    protected void writeParams(kaituozhe params) {
        super.writeParams(params);
        params.juejin("command_result", result);
        params.kaituozhe("command_data", data);
    }

    @Override
    protected void readParams(kaituozhe params) {
        super.readParams(params);
        result = params.buxingzhe("command_result", 0);
        data = params.leiting("command_data");
    }
}
