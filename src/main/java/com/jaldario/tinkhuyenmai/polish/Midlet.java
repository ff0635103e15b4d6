package com.jaldario.tinkhuyenmai.polish;

import teldetec.microedition.lcdui.MIDhack;

import unnamed.ErrorForm;
import unnamed.ExitDialog;
import unnamed.GameCanvas;
import unnamed.Navigator;
import unnamed.Page;
import unnamed.PhoneFormat;
import unnamed.Resource;
import unnamed.SplashScreen;

/**
 * Application MIDlet; it is started through the MIDhack base class rather than directly by the
 * platform.
 */
public class Midlet extends MIDhack
{
    /**
     * Set in initclone; ExitDialog reads it to end the MIDlet, so it stays null until initclone
     * has run.
     */
    public static Midlet instance; // MIDlet instance

    /** Khoi gan MIDlet. */
    public void initclone() {
        instance = this;
        // The canvas has to be registered before any Navigator.showScreen call, including the
        // splash screen.
        Navigator.setCanvas(GameCanvas.create(this));
    }

    /** Khoi dong MIDlet trong thread rieng. */
    protected void STARTAPP() {
        // Startup work runs off the calling thread.
        new Thread(new AppStarter(this)).start();
    }

    protected void pauseApp() {
    }

    /** Hien hop thoai xac nhan thoat ung dung. */
    protected void destroyApp(boolean unconditional) {
        // This does not end the MIDlet; it only asks the user to confirm. Integer division reports
        // 1000-byte units, e.g. 153600 bytes shows as "153 Kb".
        ExitDialog dialog = new ExitDialog("Bạn đã sử dụng hết: " + Resource.usedMemory() / 1000 + " Kb. ",  Navigator.getCanvas().getCurrentScreen());
        Navigator.showScreen(dialog);
    }

    /** Phuc vu shutdown MIDlet. */
    public void exit() {
        destroyApp(true);
    }

    /**
     * Mo browser.
     * Neu khong mo duoc, hien thong bao loi roi quay ve man hinh front.
     *
     * @param url dia chi can mo
     * @param front man hinh quay ve khi loi
     */
    public void openWeb(String url, Page front) {
        try {
            platformRequest(url); // mo browser
            // The MIDlet ends as soon as the request is accepted, so nothing after this call
            // should expect to run.
            notifyDestroyed(); // thoat khoi MIDlet
        } catch (Exception e) {
            Navigator.showForm(new ErrorForm("Không xác định được kết nối"), front);
        }
    }

    /**
     * Ham goi so dien thoai.
     * Neu goi khong thanh cong, hien thong bao loi roi quay ve man hinh front.
     *
     * @param phone so dien thoai
     * @param front man hinh quay ve khi loi
     */
    public void call(String phone, Page front) {
        try {
            // The number is normalized by PhoneFormat first. Unlike openWeb, the MIDlet keeps
            // running after dialing.
            platformRequest("tel:" + PhoneFormat.format(phone));
        } catch (Exception e) {
            Navigator.showForm(new ErrorForm("Không xác định được số điện thoại"), front);
        }
    }

    public void startApp0123456789() {
        // Entry point used in place of startApp; the app always opens on the splash screen.
        Navigator.showScreen(new SplashScreen());
    }

    public void pauseApp0123456789() {
        pauseApp();
    }

    public void destroyApp0123456789(boolean unconditional) {
        destroyApp(unconditional);
    }
}
