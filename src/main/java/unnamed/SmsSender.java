/*
 * Opens an SMS message connection to a phone number and sends one text message over it, closing
 * the connection afterwards.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SmsSender {
	/**
	 * Sends a text message.
	 * 
	 * @param message text of the message
	 * @param toPhone target phone number
	 * @param smsPort target port, or -1 for none
	 */
    public static void sendSms(String message, String toPhone, int smsPort) throws IOException {
    	// A null or blank number fails before any connection is opened.
    	if (toPhone == null || "".equals(toPhone.trim())) {
    		throw new IllegalArgumentException("Phone number is invalid");
    	} else {    		    		
    		String smsAddress = null;
    		if (smsPort != -1) {
    			smsAddress = "sms://" + toPhone + ":" + smsPort;
    		} else {
    			smsAddress = "sms://" + toPhone;
    		}

    		MessageConnection smsCon = null;
    		TextMessage txtMsg;
        	smsCon = (MessageConnection) Connector.open(smsAddress);
        	try {
            	txtMsg = (TextMessage) smsCon.newMessage(MessageConnection.TEXT_MESSAGE);
            	txtMsg.setAddress(smsAddress);    		
            	txtMsg.setPayloadText(message);
            	smsCon.send(txtMsg);
        	} finally {
            	smsCon.close();
        	}
    	}
    }
}
