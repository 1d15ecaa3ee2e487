{"width": 320, "height": 480,
 "views": [
  {"name": "panel1", "type": "Panel", "left": 0, "top": 0, "width": 320, "height": 480, "color": "#FF2E5E3E"},
  {"name": "imgu", "type": "ImageView", "left": 110, "top": 40, "width": 100, "height": 100, "image": "user2.jpg", "parent": "panel1"},
  {"name": "imgle", "type": "ImageView", "left": 214, "top": 112, "width": 28, "height": 28, "visible": false, "parent": "panel1"},
  {"name": "lblname", "type": "Label", "left": 20, "top": 150, "width": 280, "height": 44, "text": "", "textSize": 20, "textColor": "#FFFFFFFF", "gravity": 17, "parent": "panel1"},
  {"name": "lblcoin", "type": "Label", "left": 20, "top": 200, "width": 280, "height": 36, "text": "", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "parent": "panel1"},
  {"name": "lblcompleted", "type": "Label", "left": 20, "top": 240, "width": 280, "height": 36, "text": "", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "parent": "panel1"},
  {"name": "lblrotbe", "type": "Label", "left": 20, "top": 280, "width": 280, "height": 36, "text": "", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "parent": "panel1"},
  {"name": "lblspeed", "type": "Label", "left": 20, "top": 320, "width": 280, "height": 36, "text": "", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "parent": "panel1"}
 ]}
