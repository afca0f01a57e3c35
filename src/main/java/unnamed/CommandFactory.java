/*
 * Maps a push command to the task object that handles it, keyed by the integer its laoying()
 * returns. createCommand covers types 1 to 11, 20 and 2016 and produces PushCommandTask instances.
 * createResponse covers 0 to 12, 20, 100, 101, 2006, 2007 and a block of 2000-range codes,
 * producing com.vivo.push.qishiliuren. Both return null for any type they do not list, so callers
 * must check the result.
 */
package unnamed;

public final class CommandFactory {
    /**
     * Types 0, 12, 100, 101, 2006 and 2007 are recognised only by createResponse, and 2016 only
     * here; each of those gives null from the other method.
     */
    public static PushCommandTask createCommand(com.vivo.push.a command) {
        int type = command.laoying();

        switch (type) {
            case 1:
                return new Command1Task(command);
            case 2:
                return new Command2Task(command);
            case 3:
                return new Command3Task(command);
            case 4:
                return new Command4Task(command);
            case 5:
                return new Command5Task(command);
            case 6:
                return new Command6Task(command);
            case 7:
                return new Command7Task(command);
            case 8:
                return new Command8Task(command);
            case 9:
                return new Command9Task(command);
            case 10:
                return new PushSession(command);
            case 11:
                return new Command11Task(command);
            case 20:
                return new Command20Task(command);
            case 2016:
                return new Command2016Task(command);
        }

        return null;
    }

    public static com.vivo.push.qishiliuren createResponse(com.vivo.push.a command) {
        int type = command.laoying();

        switch (type) {
            case 0:
                return new GenericCommandTask(command);
            case 1:
                return new Command1Task(command);
            case 2:
                return new Command2Task(command);
            case 3:
                return new Command3Task(command);
            case 4:
                return new Command4Task(command);
            case 5:
                return new Command5Task(command);
            case 6:
                return new Command6Task(command);
            case 7:
                return new Command7Task(command);
            case 8:
                return new Command8Task(command);
            case 9:
                return new Command9Task(command);
            case 10:
                return new PushSession(command);
            case 11:
                return new Command11Task(command);
            case 12:
                return new Command12Task(command);
            case 20:
                return new Command20Task(command);
            case 2006:
                return new Command2006Task(command);
            case 2007:
                return new Command2007Task(command);
            case 100:
                return new Command100Task(command);
            case 101:
                return new Command101Task(command);
            // Codes without a dedicated task reach this inner switch, where 2000 to 2005 and 2008
            // to 2015 share GenericCommandTask, as 0 does above. For example, a command whose
            // laoying() returns 2013, the value MsgArriveCommand passes to its superclass
            // constructor, gets a GenericCommandTask, while 2016 falls to null.
            default:
                switch (type) {
                    case 2000:
                    case 2001:
                    case 2002:
                    case 2003:
                    case 2004:
                    case 2005:
                    case 2008:
                    case 2009:
                    case 2010:
                    case 2011:
                    case 2012:
                    case 2013:
                    case 2014:
                    case 2015:
                        return new GenericCommandTask(command);
                    default:
                        return null;
                }
        }
    }
}
