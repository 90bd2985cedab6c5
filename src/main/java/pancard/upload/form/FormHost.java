package pancard.upload.form;

/**
 * pancard upload form host
 */
public interface FormHost<T> {
}
