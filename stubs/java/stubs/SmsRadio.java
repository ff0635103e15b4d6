package stubs;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Map;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.ConnectorDelegate;

/**
 * Stands in for the phone's SMS radio. Loaded by MicroEmulator's "--impl stubs.SmsRadio", it
 * serves Connector.open("sms://...") and records each sent text message (address and text) to
 * standard output and as a line of the file named by system property sms.log (default sms-sent.txt).
 */
public class SmsRadio implements ImplementationInitialization, ConnectorDelegate, MessageConnection {
	public void registerImplementation(Map parameters) {
		ImplFactory.registerGCF("sms", this);
	}

	public Connection open(String name) {
		return this;
	}

	public Message newMessage(String type) {
		return new Text();
	}

	public void send(Message msg) throws IOException {
		String line = msg.getAddress() + "\t" + ((TextMessage) msg).getPayloadText();
		System.out.println("SMS sent: " + line);
		try (Writer out = new OutputStreamWriter(
				new FileOutputStream(System.getProperty("sms.log", "sms-sent.txt"), true), "UTF-8")) {
			out.write(line + "\n");
		}
	}

	public void close() {
	}

	/** A text message: address and text. */
	static class Text implements TextMessage {
		private String address, text;

		public String getAddress() { return address; }
		public void setAddress(String address) { this.address = address; }
		public String getPayloadText() { return text; }
		public void setPayloadText(String text) { this.text = text; }
		public Date getTimestamp() { return null; }
	}

	// Not used by the app.
	public void notifyMIDletStart() {}
	public void notifyMIDletDestroyed() {}
	public Connection open(String name, int mode) { return this; }
	public Connection open(String name, int mode, boolean timeouts) { return this; }
	public DataInputStream openDataInputStream(String name) { return null; }
	public DataOutputStream openDataOutputStream(String name) { return null; }
	public InputStream openInputStream(String name) { return null; }
	public OutputStream openOutputStream(String name) { return null; }
	public Message newMessage(String type, String address) { return null; }
	public int numberOfSegments(Message msg) { return 1; }
	public Message receive() { return null; }
	public void setMessageListener(MessageListener listener) {}
}
