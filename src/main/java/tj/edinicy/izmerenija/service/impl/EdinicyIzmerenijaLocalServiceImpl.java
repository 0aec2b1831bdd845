/*
 * Concrete local service that adds nothing, so all behavior comes from
 * EdinicyIzmerenijaLocalServiceBaseImpl.
 */
package tj.edinicy.izmerenija.service.impl;

import aQute.bnd.annotation.ProviderType;

import tj.edinicy.izmerenija.service.base.EdinicyIzmerenijaLocalServiceBaseImpl;

@ProviderType
public class EdinicyIzmerenijaLocalServiceImpl
	extends EdinicyIzmerenijaLocalServiceBaseImpl {
}
