package org.valnomex.service.feedback;

/**
 * Components that feedback can refer to.
 */
public enum FeedbackComponent {

	/**
	 * Each code is stored per constant but is never read within this enum.
	 */
	PRIMARY(0),

	SECONDARY(1),

	NER(2),

	PLATFORM(3),

	ANDROID(4);

	private final int code;

	FeedbackComponent(int code) {
		this.code = code;
	}

}
