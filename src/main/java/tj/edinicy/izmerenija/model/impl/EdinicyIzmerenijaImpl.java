package tj.edinicy.izmerenija.model.impl;

import aQute.bnd.annotation.ProviderType;

/**
 * The extended model implementation for the EdinicyIzmerenija service. Represents a row in the &quot;edinicy_izmerenija&quot; database table, with each column mapped to a property of this class.
 *
 * <p>
 * Helper methods and all application logic should be put in this class. Whenever methods are added, rerun ServiceBuilder to copy their definitions into the {@link tj.edinicy.izmerenija.model.EdinicyIzmerenija} interface.
 * </p>
 *
 * @generated
 */
@ProviderType
public class EdinicyIzmerenijaImpl extends EdinicyIzmerenijaBaseImpl {
}
