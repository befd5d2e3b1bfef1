/*
 * Click action whose invoke returns Container.Item.result for the stored receiver.
 */
package unnamed;

public class ResultProvider implements ClickAction {
  public final Container.Item receiver;

  public ResultProvider(Container.Item receiver) {
    this.receiver = receiver;
  }

  @Override
  public Object invoke() {
    return Container.Item.result(receiver);
  }
}
