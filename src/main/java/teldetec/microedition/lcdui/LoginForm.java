package teldetec.microedition.lcdui;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

/**
 * Form login.
*/
final class LoginForm extends Form implements CommandListener {
    private TextField oldPasswordField; // mat khau cu
    private TextField newPasswordField; // mat khau moi
    private TextField againPasswordField; // xac nhan mat khau

    private String pswd; // lay tu record store

    LoginForm() {
        super("Login:");

        oldPasswordField = new TextField("Old password:", null, 100, TextField.PASSWORD);
        append(oldPasswordField);
        newPasswordField = new TextField("New password:", null, 100, TextField.PASSWORD);
        append(newPasswordField);
        againPasswordField = new TextField("Confirm password:", null, 100, TextField.PASSWORD);
        append(againPasswordField);

        Command okCmd = new Command("Confirmation", Command.OK, 2); // dong y
        addCommand(okCmd);
        Command exitCmd = new Command("Exit", Command.EXIT, 2); // thoat
        addCommand(exitCmd);
        setCommandListener(this); // them listener

        // doc record store

        try {
            // Record 1 holds the password. A new store gets its first record ID 1, so addRecord
            // below creates record 1.
            RecordStore rs = RecordStore.openRecordStore("guest_rms_key", true); // tao moi neu chua co
            if (rs.getNumRecords() > 0) { // da co mat khau luu
                pswd = new String(rs.getRecord(1), "utf-8");
            } else { // record chua tao, dung mat khau mac dinh
                pswd = "guest";
                // This uses the default encoding while reads use UTF-8. The two agree for the
                // ASCII default.
                byte[] bytes = pswd.getBytes(); // gia tri chuyen ve byte
                rs.addRecord(bytes, 0, bytes.length); // them record
            }
            rs.closeRecordStore();
        } catch (Exception ex) {
            // Any store error falls back to the default password for this session only.
            pswd = "guest";
        }
    }

    public final void commandAction(Command cmd, Displayable d) {
        // neu la command thoat type exit, notifyDestroy
        if (cmd.getCommandType() == Command.EXIT) {
            MIDhack.m.notifyDestroyed();
            return;
        }
        // password cu nhap vao
        String oldPassword = oldPasswordField.getString(); // nhap vao
        if (!oldPassword.equals(pswd)) { // mat khau cu sai
            // alert bao loi
            MIDhack.d.setCurrent(new Alert("Wrong password"), this);
            return;
        }
        // password moi nhap vao
        String newPassword = newPasswordField.getString();
        // An empty new password keeps the stored one and skips the confirmation check.
        if (newPassword.length() > 0) { // mat khau moi khong rong, i.e mat khau cu bi thay doi
            String againPassword = againPasswordField.getString();
            if (!newPassword.equals(againPassword)) { // nhap lai mat khau moi sai
                // alert bao loi
                MIDhack.d.setCurrent(new Alert("Inconsistent with the new password:"), this);
                return;
            }
            try {
                RecordStore rs = RecordStore.openRecordStore("guest_rms_key", true);
                byte[] bytes = newPassword.getBytes("utf-8");
                // Overwrites record 1 in place. A failed write is ignored and the app still starts
                // with the old stored password.
                rs.setRecord(1, bytes, 0, bytes.length); // thay mat khau cu bang mat khau moi
                rs.closeRecordStore();
            } catch (Exception ex) {
            }
        }

        // Only the confirmation command is removed; Exit stays on the form.
        removeCommand(cmd); // remove command
        // initclone runs first so Midlet.instance and the canvas are set before STARTAPP launches
        // its thread.
        MIDhack.m.initclone(); // khoi tao
        MIDhack.m.STARTAPP(); // khoi dong ung dung
    }
}
